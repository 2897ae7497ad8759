/*
 * Stand-in for the AdColony SDK, which no registry serves here: called members only.
 */
package com.adcolony.sdk;

/**
 * One filled ad: shown once, it runs to its end at once, rewards and closes.
 */
public class AdColonyInterstitial {

    private final AdColonyInterstitialListener mListener;
    private boolean mShown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        mListener = listener;
    }

    public boolean isExpired() {
        return mShown;
    }

    public boolean show() {
        if (mShown) return false;
        mShown = true;
        if (AdColony.getRewardListener() != null) AdColony.getRewardListener().onReward(new AdColonyReward(true));
        mListener.onClosed(this);
        return true;
    }
}
