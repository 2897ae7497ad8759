/*
 * Stand-in for the AdColony SDK, which no registry serves here: called members only.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Every request for a configured zone is filled, on the main thread.
 */
public class AdColony {

    private static String sZoneId;
    private static AdColonyRewardListener sRewardListener;

    public static void configure(Activity activity, String appId, String zoneId) {
        sZoneId = zoneId;
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        sRewardListener = listener;
    }

    static AdColonyRewardListener getRewardListener() {
        return sRewardListener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (zoneId.equals(sZoneId)) {
            AdColonyInterstitial interstitial = new AdColonyInterstitial(listener);
            new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFilled(interstitial));
        }
    }
}
