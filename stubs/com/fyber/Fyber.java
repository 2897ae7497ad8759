/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber;

import android.app.Activity;

/**
 * Starting the SDK gives its settings; the stand-in has nothing to start or notify.
 */
public class Fyber {

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withSecurityToken(String securityToken) {
        return this;
    }

    public Settings start() {
        return new Settings();
    }

    public static class Settings {
        public void notifyUserOnCompletion(boolean notify) {
        }

        public void notifyUserOnReward(boolean notify) {
        }
    }
}
