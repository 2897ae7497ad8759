/*
 * Wraps the NativeX monetization SDK for one ad placement. init stores the activity and builds two
 * listeners. Each onResume then starts an SDK session with the app key and registers the reward
 * listener. After a successful session the placement's ad is fetched, and show displays it only
 * once the SDK reports it ready. init must come before onResume, which reads mActivity and both
 * listeners.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseAdvertising;

public class NativexOfferwall extends BaseAdvertising {
    /**
     * The SDK's own listener type, separate from the app listener reached through
     * getRewardListener.
     */
    private RewardListener mRewardListener;
    private WeakReference<Activity> mActivity;
    private SessionListener mSessionListener;
    private NativeXAdPlacement mAdPlacement;
    private String mAppKey;

    public NativexOfferwall(Context context, String appKey, NativeXAdPlacement adPlacement) {
        super(context);
        this.mAppKey = appKey;

        this.mAdPlacement = adPlacement;
        setDebug(true);
    }

    private void initListeners() {
        mSessionListener = (isSuccess, errorType, errorDescription) -> {
            // The ad is fetched only after a successful session; a failed session is only logged.
            if (isSuccess)
                MonetizationManager.fetchAd(mActivity.get(), mAdPlacement, null);
            else Log.d(TAG, ": error");
        };

        // Sums every reward's amount, for example 5 and 20 give 25, and reports even a zero total.
        // There is no null check, so a reward listener must be set before rewards arrive.
        mRewardListener = rewardData -> {
            int coins = 0;
            Reward[] rewards = rewardData.getRewards();
            for (Reward reward : rewards)
                coins += reward.getAmount();

            getRewardListener().onEarnedCoinsDialog(coins);
        };
    }

    public void init(Activity activity) {
        isInited = true;

        mActivity = new WeakReference<>(activity);
        initListeners();
    }

    public boolean isAvailable() {
        // Readiness is decided by the SDK per placement.
        return MonetizationManager.isAdReady(mAdPlacement);
    }

    public void show() {
        if (isAvailable())
            MonetizationManager.showReadyAd(mActivity.get(), mAdPlacement, null);
    }

    public void setWeakReference(WeakReference<Activity> mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start 'session' by calling MonetizationManager.createSession()
        MonetizationManager.createSession(mActivity.get(), mAppKey, mSessionListener);
        Log.d(TAG, "onResume()");
        //Set listener for Reward notifications
        MonetizationManager.setRewardListener(mRewardListener);
    }


}
