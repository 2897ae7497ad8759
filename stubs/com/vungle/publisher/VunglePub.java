/*
 * Stand-in for the Vungle publisher SDK, which no registry serves here: called members only.
 */
package com.vungle.publisher;

import android.content.Context;

/**
 * An ad is always playable; a played ad runs to its end at once, fully watched.
 */
public class VunglePub {

    private static final VunglePub sInstance = new VunglePub();
    private static final int VIDEO_MILLIS = 30000;

    private EventListener[] mEventListeners = new EventListener[0];

    public static VunglePub getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... eventListeners) {
        mEventListeners = eventListeners;
    }

    public boolean isAdPlayable() {
        return true;
    }

    public void playAd() {
        for (EventListener listener : mEventListeners) {
            listener.onAdStart();
            listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
            listener.onAdEnd(true, false);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
