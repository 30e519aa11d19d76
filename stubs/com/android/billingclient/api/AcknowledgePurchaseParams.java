// Stand-in for Google Play Billing (not served here): no store is reached; billing answers unpaid.
package com.android.billingclient.api;

/** Which purchase to acknowledge, by its token. */
public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // A null token builds here; Play Billing throws.
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
