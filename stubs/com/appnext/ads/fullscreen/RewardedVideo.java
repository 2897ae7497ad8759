/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

/**
 * A shown video runs to its end at once.
 */
public class RewardedVideo extends Ad {

    private OnVideoEnded mOnVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        mOnVideoEnded = onVideoEnded;
    }

    @Override
    protected void show() {
        if (mOnVideoEnded != null) mOnVideoEnded.videoEnded();
    }
}
