/*
 * Wraps AppLovin's incentivized interstitial. init creates it and preloads the first ad, and
 * isAvailable reports whether an ad is ready. standardShow plays the ad with the held activity.
 * Its completion callback pays the default reward only for a fully watched STANDARD view, and
 * always preloads the next ad.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.video;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseVideoAdvertising;

/**
 * Rewarded video from AppLovin's incentivized interstitial. A fully watched STANDARD view pays the
 * default reward, and the next ad is preloaded after every view.
 */
public class AppLovinVideo extends BaseVideoAdvertising {

    private AppLovinIncentivizedInterstitial mIncentivizedInterstitial;
    private WeakReference<Activity> mWeakReference;
    private int mDefaultReward;

    public AppLovinVideo(Context mContext, int mDefaultReward) {
        super(mContext);
        this.mDefaultReward = mDefaultReward;
    }

    public void init() {
        isInited = true;
        mIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getContext());
        // The first preload starts here, so isAvailable can turn true before the first show
        // request.
        mIncentivizedInterstitial.preload();
    }

    @Override
    public boolean isAvailable() {
        // Throws if called before init, because the interstitial is created there.
        return mIncentivizedInterstitial.isAdReadyToDisplay();
    }

    public void setWeakReference(WeakReference<Activity> mWeakReference) {
        this.mWeakReference = mWeakReference;
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            // The callback gets the percentage viewed and whether the video was fully watched; a
            // view stopped at 80 percent pays nothing.
            mIncentivizedInterstitial.show(mWeakReference.get(), (percentViewed, fullyWatched) -> {
                if (fullyWatched && showType == ShowType.STANDARD && getRewardListener() != null) {
                    mWeakReference.get().runOnUiThread(() -> getRewardListener().onEarnedCoinsNoDialog(mDefaultReward));
                }
                // The next ad is preloaded whether or not the view paid, so a skipped video still
                // leaves the provider ready again.
                mIncentivizedInterstitial.preload();
            });
        }
    }
}
