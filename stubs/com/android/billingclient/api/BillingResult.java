// Stand-in for Google Play Billing (not served here): no store is reached; billing answers unpaid.
package com.android.billingclient.api;

/** The outcome of a billing call: a response code and a message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
