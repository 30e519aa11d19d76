// Stand-in for Google Play Billing (not served here): no store is reached; billing answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A billing service that answers unpaid: it connects, lists no products and no purchases, and a purchase flow ends
 * without a purchase (the listener hears USER_CANCELED). Only a test's own call to setTestPurchase puts a purchase
 * in the store; nothing in the app calls it.
 */
public final class BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the store then holds this purchase (null empties it). */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchases.clear();
        if (purchase != null) {
            testPurchases.add(purchase);
        }
    }

    private static synchronized List<Purchase> purchases() {
        return new ArrayList<>(testPurchases);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once here, before any callback; Play Billing is ready only after setup
        // succeeds.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Every stored purchase is returned whatever product type was asked, unlike Play Billing,
        // which filters by it.
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        // The store lists no products.
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                Collections.<ProductDetails>emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The flow opens and ends without a purchase.
        main.post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No purchase made"), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        int answer = code;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(answer, "")));
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here and flow results are dropped; Play Billing's build
            // throws without one.
            return new BillingClient(listener);
        }
    }

    /** Response codes of billing calls. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** Product types. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
