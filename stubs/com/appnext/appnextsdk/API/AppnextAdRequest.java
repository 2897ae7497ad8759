/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
}
