/*
 * Stand-in for the Adscend Media SDK, which no registry serves here: called members only.
 */
package com.adscendmedia.sdk.util;

import java.util.ArrayList;
import java.util.Map;

public interface CompletedOfferRequestListener {
    void onSuccess(ArrayList<Map<String, String>> completedTransactions);

    void onFailure(Object errorMsg);
}
