/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.utils;

/**
 * The stand-in logs nothing.
 */
public class FyberLogger {

    public static void enableLogging(boolean enabled) {
    }
}
