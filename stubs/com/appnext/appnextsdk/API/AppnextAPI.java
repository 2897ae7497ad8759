/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Native ads with no network: each load delivers, on the main thread, one ad for the app that
 * hosts the SDK, with its own launcher icon as image. A click opens the ad's store page.
 */
public class AppnextAPI {

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }

    private final Context mContext;
    private AppnextAdListener mAdListener;

    public AppnextAPI(Context context, String placementId) {
        mContext = context;
    }

    public void setAdListener(AppnextAdListener listener) {
        mAdListener = listener;
    }

    public void loadAds(AppnextAdRequest request) {
        String packageName = mContext.getPackageName();
        AppnextAd ad = new AppnextAd(packageName,
                mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString(),
                "android.resource://" + packageName + "/" + mContext.getApplicationInfo().icon);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAdListener != null) mAdListener.onAdsLoaded(new ArrayList<>(Collections.singletonList(ad)));
        });
    }

    public void adClicked(AppnextAd ad) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + ad.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void adImpression(AppnextAd ad) {
    }

    /**
     * The stand-in has no privacy page to open.
     */
    public void privacyClicked(AppnextAd ad) {
    }
}
