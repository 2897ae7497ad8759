/*
 * Keeps at most one filled AdColony ad for a single zone. init configures the SDK with the
 * activity from the weak reference, registers a reward callback and makes the first request. The
 * listener caches each filled ad. standardShow hands out the cached ad and clears the cache, and
 * when the ad closes the listener requests another. Coins are paid only from the SDK's reward
 * callback, and only when the view was started as STANDARD.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.video;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseVideoAdvertising;

/**
 * Rewarded video from an AdColony zone. One filled ad is cached; a show uses it up and its close
 * requests the next. A successful reward on a STANDARD view pays the default reward.
 */
public class AdColonyVideo extends BaseVideoAdvertising {

    private WeakReference<Activity> mWeakReference;
    private final String mAppID;
    private final String mZoneID;
    private int mDefaultReward;
    /**
     * Null before the first fill and again from the moment an ad is shown until the next fill.
     */
    private AdColonyInterstitial mInterstitial;

    private final AdColonyInterstitialListener mInterstitialListener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial interstitial) {
            mInterstitial = interstitial;
        }

        @Override
        public void onClosed(AdColonyInterstitial interstitial) {
            // The same listener is passed again, so the next filled ad also goes into
            // mInterstitial.
            AdColony.requestInterstitial(mZoneID, this);
        }
    };

    public AdColonyVideo(Context mContext, String appID, String zoneID, int mDefaultReward) {
        super(mContext);
        this.mAppID = appID;
        this.mZoneID = zoneID;
        this.mDefaultReward = mDefaultReward;
    }

    /**
     * Call after setWeakReference: AdColony is configured with the held activity.
     */
    public void init() {
        isInited = true;
        // The activity comes from the weak reference, so setWeakReference must have been called
        // first.
        AdColony.configure(mWeakReference.get(), mAppID, mZoneID);
        // The SDK holds a single reward listener for the whole app. The showType check keeps
        // rewards from views not started by standardShow from paying here.
        AdColony.setRewardListener(reward -> {
            if (reward.success() && showType == ShowType.STANDARD && getRewardListener() != null) {
                // The reward goes through runOnUiThread, so the listener always runs on the main
                // thread and may touch views.
                mWeakReference.get().runOnUiThread(() -> getRewardListener().onEarnedCoinsNoDialog(mDefaultReward));
            }
        });
        AdColony.requestInterstitial(mZoneID, mInterstitialListener);
    }

    @Override
    public boolean isAvailable() {
        // A filled ad that has since expired counts as unavailable, so the caller can fall back to
        // another network.
        return mInterstitial != null && !mInterstitial.isExpired();
    }

    public void setWeakReference(WeakReference<Activity> mWeakReference) {
        this.mWeakReference = mWeakReference;
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            AdColonyInterstitial interstitial = mInterstitial;
            // The cache is cleared before show, so a second call made before the next fill finds
            // nothing to show.
            mInterstitial = null;
            interstitial.show();
        }
    }
}
