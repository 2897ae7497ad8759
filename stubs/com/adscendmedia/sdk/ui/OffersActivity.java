/*
 * Stand-in for the Adscend Media SDK, which no registry serves here: called members only.
 */
package com.adscendmedia.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The offer wall's screen, blank here.
 */
public class OffersActivity extends Activity {

    public static Intent getIntentForOfferWall(Context context, String publisherId, String adwallId, String subId) {
        return new Intent(context, OffersActivity.class)
                .putExtra("publisher_id", publisherId)
                .putExtra("adwall_id", adwallId)
                .putExtra("sub_id", subId);
    }
}
