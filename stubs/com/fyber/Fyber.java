/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber;

import android.app.Activity;

/**
 * Starting the SDK gives its settings; the stand-in only keeps what it is told.
 */
public class Fyber {

    private final String mAppId;
    private final Activity mActivity;
    private String mSecurityToken;

    private Fyber(String appId, Activity activity) {
        mAppId = appId;
        mActivity = activity;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId, activity);
    }

    public Fyber withSecurityToken(String securityToken) {
        mSecurityToken = securityToken;
        return this;
    }

    public Settings start() {
        return new Settings();
    }

    public static class Settings {
        private boolean mNotifyUserOnCompletion = true;
        private boolean mNotifyUserOnReward = true;

        public void notifyUserOnCompletion(boolean notify) {
            mNotifyUserOnCompletion = notify;
        }

        public void notifyUserOnReward(boolean notify) {
            mNotifyUserOnReward = notify;
        }
    }
}
