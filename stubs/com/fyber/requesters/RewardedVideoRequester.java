/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.videos.RewardedVideoActivity;

/**
 * Always has a video: the callback gets, on the main thread, an intent for the video screen.
 */
public class RewardedVideoRequester {

    private final RequestCallback mCallback;

    private RewardedVideoRequester(RequestCallback callback) {
        mCallback = callback;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public void request(Context context) {
        Intent intent = new Intent(context, RewardedVideoActivity.class);
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onAdAvailable(intent));
    }
}
