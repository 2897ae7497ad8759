/*
 * Stand-in for the com.air.lib.force offer wall SDK, which no registry serves here: called members only.
 */
package com.air.lib.force;

import android.app.Activity;

/**
 * The offer wall's screen, blank here; back closes it.
 */
public class OfferWallActivity extends Activity {
}
