/*
 * Stand-in for the AppLovin SDK, which no registry serves here: called members only.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * A preload always fills, on the main thread; a shown video runs to its end at once, fully
 * watched, and uses the ad up.
 */
public class AppLovinIncentivizedInterstitial {

    private boolean mAdReady;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload() {
        new Handler(Looper.getMainLooper()).post(() -> mAdReady = true);
    }

    public boolean isAdReadyToDisplay() {
        return mAdReady;
    }

    public void show(Activity activity, AppLovinAdVideoPlaybackListener playbackListener) {
        if (mAdReady) {
            mAdReady = false;
            playbackListener.videoPlaybackEnded(100, true);
        }
    }
}
