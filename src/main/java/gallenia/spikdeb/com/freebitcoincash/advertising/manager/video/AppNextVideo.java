/*
 * Wraps one Appnext rewarded-video placement. init creates the video, registers an end-of-video
 * callback and starts the first load. standardShow plays the loaded video and requests the next
 * one at once. The callback pays the default reward only when showType is STANDARD.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.video;

import android.app.Activity;
import android.content.Context;

import com.appnext.ads.fullscreen.RewardedVideo;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseVideoAdvertising;

/**
 * Rewarded video from an Appnext placement. A video that ends on a STANDARD view pays the default
 * reward; the next one is loaded after every show.
 */
public class AppNextVideo extends BaseVideoAdvertising {

    private final String mPlacementID;
    private WeakReference<Activity> mWeakReference;
    private int mDefaultReward;
    private RewardedVideo mRewardedVideo;

    public AppNextVideo(Context mContext, String placementID, int mDefaultReward) {
        super(mContext);
        this.mPlacementID = placementID;
        this.mDefaultReward = mDefaultReward;
    }

    public void init() {
        isInited = true;
        mRewardedVideo = new RewardedVideo(getContext(), mPlacementID);
        // The callback is registered once and fires at the end of every video from this object, so
        // the showType check decides whether it pays.
        mRewardedVideo.setOnVideoEndedCallback(() -> {
            if (showType == ShowType.STANDARD && getRewardListener() != null) {
                // The activity from the weak reference runs the payout on the main thread.
                mWeakReference.get().runOnUiThread(() -> getRewardListener().onEarnedCoinsNoDialog(mDefaultReward));
            }
        });
        // The first load starts here, and isAvailable stays false until it finishes.
        mRewardedVideo.loadAd();
    }

    @Override
    public boolean isAvailable() {
        return mRewardedVideo.isAdLoaded();
    }

    public void setWeakReference(WeakReference<Activity> mWeakReference) {
        this.mWeakReference = mWeakReference;
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            mRewardedVideo.showAd();
            // The next video is requested right after showAd, without waiting for the current one
            // to end.
            mRewardedVideo.loadAd();
        }
    }
}
