/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.ads.interstitial;

import android.app.Activity;
import android.os.Bundle;

/**
 * The interstitial's screen: the ad ends at once.
 */
public class InterstitialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
