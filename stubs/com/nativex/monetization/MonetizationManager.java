/*
 * Stand-in for the NativeX monetization SDK, which no registry serves here: called members only.
 */
package com.nativex.monetization;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nativex.monetization.business.reward.RedeemRewardData;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A session always opens and every fetched placement gets an ad. Offers recorded with
 * completeOffer are redeemed, on the main thread, when the next session opens.
 */
public class MonetizationManager {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final EnumSet<NativeXAdPlacement> sReadyAds = EnumSet.noneOf(NativeXAdPlacement.class);
    private static final List<Reward> sUnredeemedRewards = new ArrayList<>();
    private static RewardListener sRewardListener;

    public static synchronized void completeOffer(int amount) {
        sUnredeemedRewards.add(new Reward(amount));
    }

    public static void createSession(Activity activity, String appKey, SessionListener listener) {
        sHandler.post(() -> {
            listener.createSessionCompleted(true, null, null);
            redeemRewards();
        });
    }

    private static synchronized void redeemRewards() {
        if (sRewardListener != null && !sUnredeemedRewards.isEmpty()) {
            Reward[] rewards = sUnredeemedRewards.toArray(new Reward[0]);
            sUnredeemedRewards.clear();
            sRewardListener.onRedeem(new RedeemRewardData(rewards));
        }
    }

    public static void setRewardListener(RewardListener listener) {
        sRewardListener = listener;
    }

    /**
     * The project passes no ad event listener.
     */
    public static void fetchAd(Activity activity, NativeXAdPlacement placement, Object listener) {
        sHandler.post(() -> sReadyAds.add(placement));
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return sReadyAds.contains(placement);
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, Object listener) {
        if (sReadyAds.remove(placement)) {
            activity.startActivity(new Intent(activity, OfferWallActivity.class));
        }
    }
}
