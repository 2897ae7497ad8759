/*
 * Stand-in for the Adscend Media SDK, which no registry serves here: called members only.
 */
package com.adscendmedia.sdk.ui;

import android.content.Context;

import com.adscendmedia.sdk.util.CompletedOfferRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands over the transactions recorded with completeOffer since the last request, each a map of
 * offer to currency.
 */
public class AdscendMediaWrapper {

    private static final ArrayList<Map<String, String>> sTransactions = new ArrayList<>();

    public static synchronized void completeOffer(String offerId, int currency) {
        sTransactions.add(Collections.singletonMap(offerId, String.valueOf(currency)));
    }

    public static synchronized void getCompletedTransactions(Context context, String publisherId, String adwallId,
                                                             String subId, CompletedOfferRequestListener listener) {
        ArrayList<Map<String, String>> transactions = new ArrayList<>();
        for (Map<String, String> transaction : sTransactions) transactions.add(new HashMap<>(transaction));
        sTransactions.clear();
        listener.onSuccess(transactions);
    }
}
