/*
 * Stand-in for the NativeX monetization SDK, which no registry serves here: called members only.
 */
package com.nativex.monetization.listeners;

import com.nativex.monetization.business.reward.RedeemRewardData;

public interface RewardListener {
    void onRedeem(RedeemRewardData rewardData);
}
