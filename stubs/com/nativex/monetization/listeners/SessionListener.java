/*
 * Stand-in for the NativeX monetization SDK, which no registry serves here: called members only.
 */
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean isSuccess, String errorType, String errorDescription);
}
