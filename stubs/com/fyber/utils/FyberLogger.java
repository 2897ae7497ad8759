/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.utils;

public class FyberLogger {

    private static boolean sEnabled;

    public static void enableLogging(boolean enabled) {
        sEnabled = enabled;
    }
}
