/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onError(VirtualCurrencyErrorResponse error);

    void onRequestError(RequestError error);

    void onSuccess(VirtualCurrencyResponse response);
}
