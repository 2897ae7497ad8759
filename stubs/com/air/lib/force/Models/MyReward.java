/*
 * Stand-in for the com.air.lib.force offer wall SDK, which no registry serves here: called members only.
 */
package com.air.lib.force.Models;

public class MyReward {
    public final int amount;

    public MyReward(int amount) {
        this.amount = amount;
    }
}
