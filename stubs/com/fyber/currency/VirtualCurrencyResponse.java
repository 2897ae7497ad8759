/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.currency;

public class VirtualCurrencyResponse {

    private final double mDeltaOfCoins;

    public VirtualCurrencyResponse(double deltaOfCoins) {
        mDeltaOfCoins = deltaOfCoins;
    }

    public double getDeltaOfCoins() {
        return mDeltaOfCoins;
    }
}
