/*
 * Runs the purchase of the monthly premium subscription through the Google Play Billing Library,
 * with a loading dialog and error dialogs on top of the given activity. A caller builds the helper
 * with an activity and then calls start(). start() connects the billing client, and
 * queryPurchases() fetches the product details and launches the billing flow. The flow's result
 * comes back through the purchases-updated listener into handlePurchase(). That method records a
 * month of premium in the database through PremiumSubHelper, then acknowledges the purchase and
 * offers an app restart. The fields dialog, dialogWarte and retryCount carry state between these
 * asynchronous callbacks.
 */
package com.evrovan.media.odomamedia.ui.premium;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButtonWithImage;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.ui.dialogs.DraugasDialog;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.List;

import app.callbacks.SimpleCallback;

public class PremiumSubBillingHelper {

    /** If you want more Products (REMOVE_ADS etc, then use a List :) */
    public static final String PREMIUM_PRODUCT_ID = "0_premium_monthly";

    /**
     * Caps reconnects after the billing service disconnects: with 3, the first three disconnects
     * each call start() again, and the fourth shows the connection-lost error.
     */
    private static final int MAX_RETRY_COUNTS = 3;

    /**
     * Replaced by a fresh client on every start() call, so retries never reuse a client whose
     * connection has dropped.
     */
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    private DialogWarte dialogWarte;
    /**
     * Holds the one-button error dialog currently shown; each show method dismisses the old one
     * before replacing it, so at most one of these dialogs is tracked.
     */
    private DraugasDialog dialog;
    /**
     * Starts at 0 and counts reconnect attempts across all start() calls on this instance.
     */
    private int retryCount;

    /** Important: Needed for start activities and show dialogs */
    private Activity activity;

    /**
     * With a null activity the listener and client stay null; start() also returns early on null,
     * so neither is ever used in that case.
     */
    public PremiumSubBillingHelper(Activity activity) {
        this.activity = activity;

        // If not activity, can't do build connection I guess
        if (activity == null) {
            return;
        }

        // Create purchaseUpdateListener with what happens if purchase is processed etc.
        purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode()
                    == BillingClient.BillingResponseCode.USER_CANCELED) {
                showPurchaseCancelled();
            } else {
                showUnknownError();
            }
        };

        // Build billingClient
        billingClient =
                BillingClient.newBuilder(activity)
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build();
    }

    /**
     * The loading dialog opened here stays up until the product query or connection setup
     * finishes. Every failure path, and the successful launch of the flow, hides it through
     * hideLoading().
     */
    public void start() {

        // If not activity, can't do build connection I guess
        if (activity == null) {
            return;
        }

        // Because we show a loading dialog for "premium marketing waiting", we now will show it
        showLoading();

        // Create Client
        billingClient =
                BillingClient.newBuilder(activity)
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build();

        // Start to Query Purchases
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        // Retry connection if currently retryCount < max
                        if (retryCount < MAX_RETRY_COUNTS) {
                            retryCount++;
                            PremiumSubBillingHelper.this
                                    .start(); // retry connection (THIS IS RECURSIVE)
                        } else {
                            // Show Error
                            PremiumSubBillingHelper.this.hideLoading();
                            showConnectionLostError();
                        }
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Only a fully set up connection may query product details; the
                            // loading dialog stays visible until that query answers.
                            queryPurchases();
                        } else {
                            // A failed setup gives a toast rather than a dialog; the result reads
                            // below do not change what the user sees.
                            PremiumSubBillingHelper.this.hideLoading();
                            showErrorToast();
                            billingResult.toString();
                            billingResult.getResponseCode(); // BillingResponse code
                            billingResult.getDebugMessage();
                        }
                    }
                });
    }

    /** Ends the billing connection */
    private void terminateConnection() {
        billingClient.endConnection();
    }

    /** This will handle acknowledgments and success of purchase */
    private void handlePurchase(Purchase purchase) {
        // Purchase retrieved from Google Play
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Grant entitlement to the user if we haven't yet done
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                // If Premium was added successfully, call billingClient.acknowledgePurchase
                // If it was not added, we show error message etc.
                SimpleCallback successCallback =
                        new SimpleCallback() {
                            @Override
                            public void einfachesCallback() {

                                // Show the welcome dialog
                                if (PremiumSubBillingHelper.this.activity != null) {
                                    premiumWelcomeDialog();
                                }

                                // Was successful! So now also acknowledge purchase
                                billingClient.acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(
                                                    @NonNull BillingResult billingResult) {
                                                billingResult.getResponseCode();
                                            }
                                        });
                            }
                        };
                SimpleCallback failureCallback =
                        new SimpleCallback() {
                            @Override
                            public void einfachesCallback() {
                                showGoingPremiumFailed();
                            }
                        };
                // Add Premium for One Month, starting at the purchase time
                PremiumSubHelper.addPremiumForOneMonth(
                        activity, purchase.getPurchaseTime(), successCallback, failureCallback);
            }
        }
    }

    /** Queries the premium product and launches the billing flow for it */
    private void queryPurchases() {
        // Build param
        final QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(PREMIUM_PRODUCT_ID)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        // Do Query
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // OK with no product details means the product was not found for this
                            // app or account, shown as the empty-response error.
                            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                                ProductDetails productDetails = productDetailsList.get(0);
                                // Takes the first subscription offer's token. If the product has
                                // no offer details, an empty string is passed on to setOfferToken.
                                String offerToken =
                                        productDetails.getSubscriptionOfferDetails() != null
                                                        && !productDetails
                                                                .getSubscriptionOfferDetails()
                                                                .isEmpty()
                                                ? productDetails
                                                        .getSubscriptionOfferDetails()
                                                        .get(0)
                                                        .getOfferToken()
                                                : "";
                                ImmutableList productDetailsParamsList =
                                        ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        // retrieve a value for "productDetails" by
                                                        // calling queryProductDetailsAsync()
                                                        .setProductDetails(productDetails)
                                                        // to get an offer token, call
                                                        // ProductDetails.getSubscriptionOfferDetails()
                                                        // for a list of offers that are available to
                                                        // the user
                                                        .setOfferToken(offerToken)
                                                        .build());

                                BillingFlowParams billingFlowParams =
                                        BillingFlowParams.newBuilder()
                                                .setProductDetailsParamsList(productDetailsParamsList)
                                                .build();

                                // launchBillingFlow only starts the purchase screen; its outcome
                                // arrives later through purchasesUpdatedListener, not in this
                                // result.
                                BillingResult result_of_response =
                                        billingClient.launchBillingFlow(
                                                PremiumSubBillingHelper.this.activity,
                                                billingFlowParams);

                                // The loading dialog is hidden as soon as the flow is launched,
                                // and a non-OK launch result adds the unknown-error dialog.
                                hideLoading();
                                if (result_of_response.getResponseCode()
                                        != BillingClient.BillingResponseCode.OK) {
                                    showUnknownError();
                                }
                            } else {
                                hideLoading();
                                showEmptyReponseError();
                            }
                        } else {
                            hideLoading();
                            showUnknownError();
                        }
                    }
                });
    }

    private void showPurchaseCancelled() {
        // Nothing is shown when the user cancels
    }

    /**
     * Uses the same pattern as the other error dialogs: dismiss the tracked dialog, build a
     * one-button dialog with a null click listener, and show it.
     */
    private void showEmptyReponseError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog =
                new DialogOneButton(
                        activity,
                        activity.getString(R.string.error_occurred),
                        activity.getString(R.string.billing_empty_response_error),
                        activity.getString(R.string.ok_caps),
                        null,
                        false);

        dialog.createAndShow();
    }

    private void showUnknownError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog =
                new DialogOneButton(
                        activity,
                        activity.getString(R.string.error_occurred),
                        activity.getString(R.string.billing_unknown_error),
                        activity.getString(R.string.ok_caps),
                        null,
                        false);

        dialog.createAndShow();
    }

    private void showConnectionLostError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog =
                new DialogOneButton(
                        activity,
                        activity.getString(R.string.error_occurred),
                        activity.getString(R.string.billing_connection_lost_error),
                        activity.getString(R.string.ok_caps),
                        null,
                        false);

        dialog.createAndShow();
    }

    /**
     * Used instead of showUnknownError when the billing setup
     * did not finish successfully
     */
    private void showErrorToast() {
        // A toast needs a context, so with no activity nothing is shown.
        if (this.activity != null) {
            ToastUsus.showErrorToast(this.activity);
        }
    }

    private void showGoingPremiumFailed() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The title is an empty string, so only the failure message and the OK button appear.
        dialog =
                new DialogOneButton(
                        activity,
                        "",
                        activity.getString(R.string.going_premium_failed),
                        activity.getString(R.string.ok_caps),
                        null,
                        false);

        dialog.createAndShow();
    }

    private void premiumWelcomeDialog() {
        // OK restarts the app: it starts the launcher activity as a new task and then exits the
        // process with status 0. The new process therefore begins with fresh static state.
        View.OnClickListener listenerOk =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mStartActivity =
                                Intent.makeRestartActivityTask(
                                        activity.getPackageManager()
                                                .getLaunchIntentForPackage(activity.getPackageName())
                                                .getComponent());
                        activity.startActivity(mStartActivity);
                        Runtime.getRuntime().exit(0);
                    }
                };

        // A local variable shadows the dialog field, so this welcome dialog is never dismissed by
        // the error-dialog methods.
        DialogOneButtonWithImage dialog =
                new DialogOneButtonWithImage(
                        activity,
                        "",
                        activity.getString(R.string.YouArePremium),
                        activity.getString(R.string.restartapp),
                        listenerOk,
                        activity.getResources().getDrawable(R.drawable.emoji2),
                        false);

        dialog.createAndShow();
    }

    // loading

    private void showLoading() {
        // Creates a new waiting dialog on every call and keeps only the latest one in dialogWarte.
        dialogWarte = new DialogWarte(this.activity);
        dialogWarte.createAndShow();
    }

    /**
     * Nulling the field after dismissing makes repeated calls harmless, since several paths may
     * call this more than once.
     */
    private void hideLoading() {
        if (dialogWarte != null) {
            dialogWarte.dismiss();
            dialogWarte = null;
        }
    }
}
