/*
 * Stand-in for the com.air.lib.force offer wall SDK, which no registry serves here: called members only.
 */
package com.air.lib.force;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.air.lib.force.Models.MyReward;

import java.util.ArrayList;
import java.util.List;

/**
 * The offer wall is always there. Offers recorded with completeOffer reach the reward listener,
 * on the main thread, at the next onResume.
 */
public class MyManager {

    public interface RewardListener {
        void onRewards(List<MyReward> rewards);
    }

    private static final List<MyReward> sUnpaidRewards = new ArrayList<>();
    private static RewardListener sRewardListener;
    private static Context sContext;

    public static synchronized void completeOffer(int amount) {
        sUnpaidRewards.add(new MyReward(amount));
    }

    public static void setRewardListener(RewardListener listener) {
        sRewardListener = listener;
    }

    public static void init(Context context, String appId, String userId) {
        sContext = context.getApplicationContext();
    }

    public static void showOfferWall() {
        sContext.startActivity(new Intent(sContext, OfferWallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void onPause() {
    }

    public static void onResume(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<MyReward> rewards;
            synchronized (MyManager.class) {
                rewards = new ArrayList<>(sUnpaidRewards);
                sUnpaidRewards.clear();
            }
            if (sRewardListener != null) sRewardListener.onRewards(rewards);
        });
    }
}
