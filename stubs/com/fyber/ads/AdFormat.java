/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.ads;

public enum AdFormat {OFFER_WALL, REWARDED_VIDEO}
