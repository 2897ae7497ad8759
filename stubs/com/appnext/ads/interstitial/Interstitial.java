/*
 * Stand-in for the Appnext SDK, which no registry serves here: called members only.
 */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.content.Intent;

import com.appnext.core.Ad;

/**
 * A shown interstitial opens its screen, which closes at once.
 */
public class Interstitial extends Ad {

    public Interstitial(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    protected void show() {
        getContext().startActivity(new Intent(getContext(), InterstitialActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
