/*
 * Stand-in for the AppLovin SDK, which no registry serves here: called members only.
 */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackEnded(double percentViewed, boolean fullyWatched);
}
