/*
 * Stand-in for the Fyber SDK, which no registry serves here: called members only.
 */
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {
}
