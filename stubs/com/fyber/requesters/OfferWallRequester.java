/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.ofw.OfferWallActivity;

/**
 * Always has an offer wall: the callback gets, on the main thread, an intent for its screen,
 * which has no redirects to close on.
 */
public class OfferWallRequester {

    private final RequestCallback mCallback;

    private OfferWallRequester(RequestCallback callback) {
        mCallback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        return this;
    }

    public void request(Context context) {
        Intent intent = new Intent(context, OfferWallActivity.class);
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onAdAvailable(intent));
    }
}
