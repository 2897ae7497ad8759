/*
 * Stand-in for the NativeX monetization SDK, which no registry serves here: called members only.
 */
package com.nativex.monetization.business.reward;

public class Reward {

    private final int mAmount;

    public Reward(int amount) {
        mAmount = amount;
    }

    public int getAmount() {
        return mAmount;
    }
}
