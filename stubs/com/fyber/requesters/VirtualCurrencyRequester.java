/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.requesters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fyber.currency.VirtualCurrencyResponse;

/**
 * Reports, on the main thread, the coins earned on completed offers since the last request.
 * completeOffer records an offer that the user completed on the wall.
 */
public class VirtualCurrencyRequester {

    private static double sUnreportedCoins = 0;

    private final VirtualCurrencyCallback mCallback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        mCallback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    public static synchronized void completeOffer(double coins) {
        sUnreportedCoins += coins;
    }

    private static synchronized double takeUnreportedCoins() {
        double coins = sUnreportedCoins;
        sUnreportedCoins = 0;
        return coins;
    }

    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(
                () -> mCallback.onSuccess(new VirtualCurrencyResponse(takeUnreportedCoins())));
    }
}
