/*
 * Stand-in for the AdColony SDK, which no registry serves here: called members only.
 */
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
