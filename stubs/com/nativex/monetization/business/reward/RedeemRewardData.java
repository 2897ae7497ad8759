/*
 * Stand-in for the NativeX monetization SDK, which no registry serves here: called members only.
 */
package com.nativex.monetization.business.reward;

public class RedeemRewardData {

    private final Reward[] mRewards;

    public RedeemRewardData(Reward[] rewards) {
        mRewards = rewards;
    }

    public Reward[] getRewards() {
        return mRewards;
    }
}
