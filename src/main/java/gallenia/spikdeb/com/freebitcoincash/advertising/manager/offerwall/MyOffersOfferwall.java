/*
 * Adapts the MyManager offer wall SDK. init registers a reward callback and then initialises the
 * SDK with the app id, and show opens the wall. The callback sums the amount of each MyReward and
 * forwards the total to the shared reward listener. onPause and onResume reach the SDK only after
 * init has set isInited.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.offerwall;

import android.app.Activity;
import android.content.Context;

import com.air.lib.force.Models.MyReward;
import com.air.lib.force.MyManager;

import java.lang.ref.WeakReference;

import gallenia.spikdeb.com.freebitcoincash.advertising.manager.base.BaseAdvertising;

public class MyOffersOfferwall extends BaseAdvertising {
    private final String mAppID;
    private WeakReference<Activity> mWeakReference;


    public MyOffersOfferwall(Context context, String appID) {
        super(context);
        this.mAppID = appID;

        setDebug(true);
    }

    private void initListeners() {
        // Each element is cast to MyReward; amounts 3 and 7 report 10, and an empty list reports
        // nothing.
        MyManager.setRewardListener(rewards -> {
            if (!rewards.isEmpty()) {
                int coins = 0;

                for (Object reward : rewards)
                    coins += ((MyReward) reward).amount;

                if (getRewardListener() != null)
                    getRewardListener().onEarnedCoinsDialog(coins);
            }
        });
    }

    public void init() {
        isInited = true;
        initListeners();
        MyManager.init(getContext(), mAppID, "");
    }

    public void show() {
        MyManager.showOfferWall();
    }

    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before init the pause is only logged by the base class, not forwarded.
        if (isInited)
            MyManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInited)
            MyManager.onResume(getContext());
    }

    public void setWeakReference(WeakReference<Activity> mWeakReference) {
        this.mWeakReference = mWeakReference;
    }
}
