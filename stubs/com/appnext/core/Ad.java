/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad of one placement; a load always fills, on the main thread.
 */
public abstract class Ad {

    private final Context mContext;
    private boolean mLoaded;

    protected Ad(Context context, String placementId) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> mLoaded = true);
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    /**
     * Shows the loaded ad, which is then used up.
     */
    public void showAd() {
        if (mLoaded) {
            mLoaded = false;
            show();
        }
    }

    protected abstract void show();
}
