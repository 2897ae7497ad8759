/*
 * Stand-in for the AdColony SDK, which no registry serves here: called members only.
 */
package com.adcolony.sdk;

public class AdColonyReward {

    private final boolean mSuccess;

    AdColonyReward(boolean success) {
        mSuccess = success;
    }

    public boolean success() {
        return mSuccess;
    }
}
