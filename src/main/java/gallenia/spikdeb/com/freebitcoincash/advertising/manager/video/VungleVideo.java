/*
 * Wraps video ads from the Vungle SDK and turns finished views into rewards. init must run first:
 * it marks the object as started, builds the event listener and hands it to the shared VunglePub
 * instance. Only after that do onPause and onResume forward to the SDK. standardShow plays an ad
 * with the STANDARD show type. When the ad ends, the listener picks the payout by the current
 * showType and posts it to the UI thread of the activity set through setWeakReference.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.RouletteRewardListener;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseVideoAdvertising;

public class VungleVideo extends BaseVideoAdvertising {

    private EventListener mEventListener;
    private WeakReference<Activity> mWeakReference;
    private String mAppID;
    /**
     * Amount for FIX and DOUBLE payouts; it is set back to 0 inside the posted task once paid.
     */
    private int mReward = 0;
    private RouletteRewardListener mRouletteRewardListener;
    private int mDefaultReward;

    public VungleVideo(Context mContext, String appID, int mDefaultReward) {
        super(mContext);
        this.mAppID = appID;
        this.mDefaultReward = mDefaultReward;
        // Debug is on from construction, so the listener's log lines below are written unless
        // debug is later turned off.
        setDebug(true);

    }

    private void initListeners() {
        mEventListener = new EventListener() {

            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // A full view pays by show type: STANDARD pays the default reward, SPIN grants a
                // roulette spin, FIX pays mReward, and DOUBLE pays twice mReward, e.g. 50 becomes
                // 100.
                if (wasSuccessfulView) {
                    switch (showType){
                        case STANDARD:
                            if(getRewardListener()!=null){
                                // Rewards are posted to the UI thread of the activity from
                                // setWeakReference, which must still be alive when the ad ends.
                                mWeakReference.get().runOnUiThread(() -> getRewardListener().onEarnedCoinsNoDialog(mDefaultReward));
                            }
                            break;
                        case  SPIN:
                            if (mRouletteRewardListener != null) {
                                mWeakReference.get().runOnUiThread(() -> mRouletteRewardListener.onEarnedSpin());
                            }
                            break;
                        case FIX:
                            if (getRewardListener() != null) {
                                mWeakReference.get().runOnUiThread(() -> {getRewardListener().onEarnedCoinsNoDialog(mReward);
                                mReward = 0;});
                            }
                            break;
                        case DOUBLE:
                            if (getRewardListener() != null) {
                                mWeakReference.get().runOnUiThread(() -> {getRewardListener().onEarnedCoinsNoDialog(mReward * 2);
                                mReward = 0;});
                            }
                            break;
                        default:
                            break;
                    }
                    // Resetting here means a later ad end with no new show type pays the default
                    // reward.
                    showType = ShowType.STANDARD;
                } else {
                    // An unfinished view pays only for FIX, which still gets mReward; every other
                    // type earns nothing.
                    if(showType == ShowType.FIX){
                        Log.d("doubleDebug", "onAdEnd:Canceled ");
                        if (getRewardListener() != null) {
                            mWeakReference.get().runOnUiThread(() -> {getRewardListener().onEarnedCoinsNoDialog(mReward);
                                mReward = 0;});
                            Log.d("doubleDebug", "onAdEnd:Canceled mReward = " + mReward);
                        }
                    }
                }
            }

            @Override
            public void onAdStart() {
                if (isDebug()) {
                    Log.d(TAG, "onAdStart");
                }
            }

            @Override
            public void onAdUnavailable(String reason) {
                if (isDebug()) {
                    Log.d(TAG, "onAdUnavailable");
                }
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
                if (isDebug()) {
                    Log.d(TAG, "onAdPlayableChanged");
                }
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                if (isDebug()) {
                    Log.d(TAG, "onVideoView");
                }
            }
        };

    }

    public void init() {
        isInited = true;
        initListeners();
        // initListeners must run before these calls so that a non-null mEventListener is
        // registered after the SDK init call.
        VunglePub.getInstance().init(getContext(), mAppID);
        VunglePub.getInstance().setEventListeners(mEventListener);
    }

    public boolean isAvailable() {
        return VunglePub.getInstance().isAdPlayable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps pause and resume from reaching the SDK before init has run.
        if (isInited) {
            VunglePub.getInstance().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInited) {
            VunglePub.getInstance().onResume();
        }
    }

    public void setWeakReference(WeakReference<Activity> mWeakReference) {
        this.mWeakReference = mWeakReference;
    }

    public void setRouletteRewardListener(RouletteRewardListener mRouletteRewardListener) {
        this.mRouletteRewardListener = mRouletteRewardListener;
    }

    public void show() {
        VunglePub.getInstance().playAd();
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            show();
        }
    }
}
