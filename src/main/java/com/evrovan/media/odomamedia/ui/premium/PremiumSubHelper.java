/*
 * Decides whether the current user has premium and keeps the answer in static flags that any code
 * can read through isPremium() and isPremiumLoaded(). loadPremium() reads the user's entry under
 * "verifiedusers" in the Firebase Realtime Database. The value "true" means permanent premium, and
 * a number is an end time in epoch milliseconds. When that time has passed, the entry is removed
 * and the Play Billing subscriptions are queried. An active premium subscription writes a new
 * 32-day end time through addPremiumForOneMonth(), which PremiumSubBillingHelper also uses after a
 * purchase.
 */
package com.evrovan.media.odomamedia.ui.premium;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.premium.marketing.PageAdapterPremiumMarketing;
import com.evrovan.nnkphbs.patriots.R;

import java.util.List;

import app.callbacks.SimpleCallback;

public class PremiumSubHelper {

    private static final int MAX_RETRY_COUNTS = 3;

    /**
     * Static, so the retry limit is shared by all instances of this helper rather than counted per
     * instance.
     */
    private static int retryCount = 0;
    /**
     * Only meaningful once premiumLoaded is true; both flags are static and therefore shared
     * across the whole process.
     */
    private static boolean isPremium;
    private static boolean premiumLoaded;
    /** Important: Needed for start activities and show dialogs */
    private Activity activity;

    private BillingClient billingClient;

    /**
     * Purchases made through this client are not processed, because the listener is empty; this
     * client is used only to query existing subscriptions.
     */
    public PremiumSubHelper(Activity activity) {
        this.activity = activity;
        PurchasesUpdatedListener purchasesUpdatedListener =
                (billingResult, list) -> {
                    // do nothing, we only use this class to check premium
                };
        billingClient =
                BillingClient.newBuilder(activity)
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build();
    }

    /**
     * Single-value read of the user's entry under verifiedusers. Each outcome sets both flags,
     * except the expired branch, which hands the decision to the asynchronous loadIfRenewed()
     * check.
     */
    public void loadPremium() {
        Home.getDatabaseReference().child("verifiedusers")
                .child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                if (dataSnapshot.exists()) {
                                    // Value is either "true" or the premium end time
                                    if (dataSnapshot
                                            .getValue()
                                            .toString()
                                            .equalsIgnoreCase("true")) {
                                        // Permanent premium
                                        isPremium = true;
                                        premiumLoaded = true;
                                    } else {
                                        // check if MONTHLY premium has ended
                                        // or if currently monthly premium active
                                        long endTime = dataSnapshot.getValue(Long.class);
                                        // Example: an end time of 5,000 against a current time of
                                        // 4,000 means premium is active; at a current time of
                                        // 5,000 or later it counts as expired.
                                        if (endTime > System.currentTimeMillis()) {
                                            // Purchased and has Premium
                                            isPremium = true;
                                            premiumLoaded = true;
                                        } else {
                                            // Premium time is up: remove the entry and
                                            // check whether the subscription was renewed
                                            Home.getDatabaseReference().child("verifiedusers")
                                                    .child(Home.getCurrentUserId())
                                                    .removeValue();
                                            loadIfRenewed();
                                        }
                                    }
                                } else {
                                    // User does not exists. Is not a Premium
                                    isPremium = false;
                                    premiumLoaded = true;
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                isPremium = false;
                                premiumLoaded = true;
                            }
                        });
    }

    /**
     * Connects to Play Billing to see whether the expired subscription was renewed. A setup result
     * other than OK leaves the flags unchanged.
     */
    private void loadIfRenewed() {
        // Start to Query Purchases
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        // Retry connection if currently retryCount < max
                        if (retryCount < MAX_RETRY_COUNTS) {
                            retryCount++;
                            PremiumSubHelper.this.loadIfRenewed(); // retry connection (THIS IS
                            // RECURSIVE)
                        } else {
                            onLoadingFailed();
                        }
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            queryPurchases();
                        }
                    }
                });
    }

    /** Checks whether the monthly subscription is still purchased */
    private void queryPurchases() {
        // Query the active subscriptions
        QueryPurchasesParams queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                        .build();

        billingClient.queryPurchasesAsync(
                queryPurchasesParams,
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull List<Purchase> purchasesList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // No active subscriptions is a definite answer: the user is not
                            // premium, and loading is finished.
                            if (purchasesList.isEmpty()) {
                                isPremium = false;
                                premiumLoaded = true;
                            } else {
                                // Each purchase in the list updates the flags, so the last
                                // purchase processed decides the final values.
                                for (Purchase purchase : purchasesList) {

                                    List<String> products = purchase.getProducts();
                                    if (!products.isEmpty()) {
                                        // Only the first product id of a purchase is compared with
                                        // the premium id.
                                        if (products.get(0).equals(PremiumSubBillingHelper.PREMIUM_PRODUCT_ID)) {

                                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                isPremium = true;
                                                premiumLoaded = true;
                                                // Extend Premium by another month
                                                addPremiumForOneMonth(activity, null, null);
                                            } else {
                                                onLoadingFailed();
                                            }
                                        } else {
                                            onLoadingFailed();
                                        }
                                    } else {
                                        onLoadingFailed();
                                    }
                                }
                            }
                        } else {
                            onLoadingFailed();
                        }
                    }
                });
    }

    /**
     * Sets premiumLoaded to false, which separates a failed check from a confirmed "not premium"
     * answer.
     */
    private void onLoadingFailed() {
        isPremium = false;
        premiumLoaded = false;
    }

    /**
     * The marketing type is stored statically before the activity starts, because the activity has
     * no other way to receive it here. A null activity does nothing.
     */
    public static void startMarketing(
            Activity activity, PageAdapterPremiumMarketing.TYPE_OF_MARKETING type) {
        if (activity != null) {
            PremiumMarketingActivity.setTypeOfMarketing(type);
            Intent intent = new Intent(activity, PremiumMarketingActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in_hochschieb, R.anim.empty);
        }
    }

    /**
     * Convenience overload that counts the month from the current time instead of a purchase time.
     */
    private static void addPremiumForOneMonth(
            Activity activity, SimpleCallback successCallback, SimpleCallback failCallback) {
        addPremiumForOneMonth(activity, System.currentTimeMillis(), successCallback, failCallback);
    }

    public static void addPremiumForOneMonth(
            Activity activity,
            long startTime,
            SimpleCallback successCallback,
            SimpleCallback failCallback) {
        // 2764800s = 32 days
        // One Day:  86400s

        // start time + 2764800000 ms
        long premiumEndTime = startTime + 2764800000L;
        Home.getDatabaseReference().child("verifiedusers")
                .child(Home.getCurrentUserId())
                .setValue(premiumEndTime)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Either callback may be null, and a null callback is skipped;
                                // exactly one of the two runs once the write completes.
                                if (task.isSuccessful()) {
                                    // Woop, now user has Premium for one month
                                    if (successCallback != null) {
                                        successCallback.einfachesCallback();
                                    }
                                } else {
                                    // not successful
                                    if (failCallback != null) {
                                        failCallback.einfachesCallback();
                                    }
                                }
                            }
                        });
    }

    /**
     * Returns false both before loading finishes and after a failure, so callers should check
     * isPremiumLoaded() first.
     */
    public static boolean isPremium() {
        return isPremium;
    }

    public static boolean isPremiumLoaded() {
        return premiumLoaded;
    }
}
