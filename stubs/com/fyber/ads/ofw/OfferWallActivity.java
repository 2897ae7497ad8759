/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.ads.ofw;

import android.app.Activity;

/**
 * The offer wall's screen, blank here; back closes it.
 */
public class OfferWallActivity extends Activity {
}
