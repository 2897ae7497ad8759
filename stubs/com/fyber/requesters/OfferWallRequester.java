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
 * Always has an offer wall: the callback gets, on the main thread, an intent for its screen.
 */
public class OfferWallRequester {

    private final RequestCallback mCallback;
    private boolean mCloseOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        mCallback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        mCloseOnRedirect = closeOnRedirect;
        return this;
    }

    public void request(Context context) {
        Intent intent = new Intent(context, OfferWallActivity.class)
                .putExtra(OfferWallActivity.EXTRA_CLOSE_ON_REDIRECT, mCloseOnRedirect);
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onAdAvailable(intent));
    }
}
