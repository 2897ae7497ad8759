/*
 * Stand-in for the AdColony SDK, which no registry serves here: called members only.
 */
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial interstitial);

    public void onClosed(AdColonyInterstitial interstitial) {
    }
}
