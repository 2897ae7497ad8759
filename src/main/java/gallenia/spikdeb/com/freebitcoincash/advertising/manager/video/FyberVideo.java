/*
 * Wraps rewarded video ads from the Fyber SDK. The constructor installs a request callback. init
 * and isAvailable start a request whenever no video intent is cached, and the callback stores the
 * returned intent, or clears it when no ad or an error comes back. standardShow launches that
 * intent from the activity in the weak reference with request code 888, then drops it so the next
 * check asks again. The result of that activity must be handed to getRewardVideoResult, which pays
 * the default reward.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.ads.AdFormat;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.RouletteRewardListener;
import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseVideoAdvertising;

public class FyberVideo extends BaseVideoAdvertising {

    /**
     * Activity used to launch the video; setWeakReference must be called before standardShow.
     */
    private WeakReference<Activity> mWeakReference;
    private RequestCallback requestCallback;
    /**
     * Cached ad intent; non-null means a video is ready to show.
     */
    private Intent rewardedVideoIntent = null;
    private int defaultReward;

    RouletteRewardListener rouletteRewardListener;

    public FyberVideo(Context mContext, int defaultReward) {
        super(mContext);
        this.defaultReward = defaultReward;
        initListeners();

    }

    /**
     * Pays the default reward when the video activity's result says the video was watched to
     * the end.
     */
    public void getRewardVideoResult(Intent data) {
        String engagementResult = data.getStringExtra(RewardedVideoActivity.ENGAGEMENT_STATUS);
        // The constant comes first, so a missing status extra simply counts as not finished.
        if (RewardedVideoActivity.REQUEST_STATUS_PARAMETER_FINISHED_VALUE.equals(engagementResult)
                && getRewardListener() != null) {
            getRewardListener().onEarnedCoinsNoDialog(defaultReward);
        }
    }

    private void loadVideo() {
        Log.d(TAG, "loadVideo: ");
        // Skips the request while an intent is cached, so repeated availability checks do not
        // request again.
        if (requestCallback != null && rewardedVideoIntent == null) {
            Log.d(TAG, "loadVideo: Load Start");
            RewardedVideoRequester.create(requestCallback)
                    .request(getContext());
        }
    }

    private void showVideo() {
        if (rewardedVideoIntent != null) {
            mWeakReference.get().startActivityForResult(rewardedVideoIntent, 888);
            // Cleared so each intent is shown once and the next isAvailable call requests a fresh
            // ad.
            rewardedVideoIntent = null;
        }
    }

    private void initListeners() {
        requestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                rewardedVideoIntent = intent;
                Log.d(TAG, "Offers are available");
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                rewardedVideoIntent = null;
                Log.d(TAG, "No ad available");
            }

            @Override
            public void onRequestError(RequestError requestError) {
                rewardedVideoIntent = null;
                Log.d(TAG, "Something went wrong with the request: " +
                        requestError.getDescription());
            }
        };

    }

    public void init() {
        loadVideo();
    }

    public boolean isAvailable() {
        loadVideo();
        // Reports the cache as it stands; a request started just above fills it only when its
        // callback runs.
        return rewardedVideoIntent != null;
    }

    public void setWeakReference(WeakReference<Activity> weakReference) {
        this.mWeakReference = weakReference;
    }

    public void setRouletteRewardListener(RouletteRewardListener rouletteRewardListener) {
        this.rouletteRewardListener = rouletteRewardListener;
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            showVideo();
        }
    }
}
