/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
