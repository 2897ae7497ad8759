/*
 * Stand-in for the NativeX monetization SDK, which no registry serves here: called members only.
 */
package com.nativex.monetization;

import android.app.Activity;

/**
 * The offer wall's screen, blank here; back closes it.
 */
public class OfferWallActivity extends Activity {
}
