/*
 * Validates in-app purchases through the AppsFlyer SDK by turning its callback-based validator
 * listener into a suspending call. initialize stores the context and connector callback and
 * registers one listener. validate waits until no other validation is in flight, stores its
 * suspended continuation in validationObserver and starts the AppsFlyer validation. The listener
 * resumes that continuation with success or failure, clears the observer and releases the busy
 * flag, so initialize has to run first for any result to arrive.
 */
package com.appodeal.ads.services.appsflyer.inapp

import android.content.Context
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.modules.common.internal.log.logInternal
import com.appodeal.ads.modules.common.internal.service.ConnectorCallback
import com.appodeal.ads.modules.common.internal.service.InAppPurchaseValidationResult
import com.appodeal.ads.service.ServiceError
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener
import com.appsflyer.AppsFlyerLib
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InAppValidatorImpl : InAppPurchaseValidator {

    /**
     * Source of partnerParams, which are merged into every validation request; null until
     * initialize.
     */
    private var connectorCallback: ConnectorCallback? = null
    /**
     * Passed to AppsFlyer on each validation; null until initialize.
     */
    private var context: Context? = null
    /**
     * Pairs the continuation of the validation in flight with this instance; the listener resumes
     * it and then resets it to null.
     */
    private var validationObserver: ValidatorConfig? = null
    /**
     * True while a validation is waiting for its listener callback; validate suspends on it until
     * it reads false.
     */
    private val validatingState = MutableStateFlow(false)

    // Java sees the suspend call as (purchase, continuation) -> result or the suspension marker
    override fun validatePurchase(purchase: InAppPurchase, cont: Continuation<in InAppPurchaseValidationResult>): Any? =
        suspend { validate(purchase) }.startCoroutineUninterceptedOrReturn(cont)

    private suspend fun validate(purchase: InAppPurchase): InAppPurchaseValidationResult {
        // Only one validation may run at a time
        validatingState.first { validating -> !validating }
        // Set before suspending, so a second caller parked in first keeps waiting until the
        // listener resets the flag.
        validatingState.value = true
        return suspendCancellableCoroutine { dispatcher ->
            validationObserver = ValidatorConfig(dispatcher, this)

            // Partner params are added after the purchase's own parameters, so on a duplicate key
            // the partner value wins: {"a" to "1"} + {"a" to "2"} sends "2".
            AppsFlyerLib.getInstance().validateAndLogInAppPurchase(
                context,
                purchase.publicKey,
                purchase.signature,
                purchase.purchaseData,
                purchase.price,
                purchase.currency,
                purchase.additionalParameters +
                        (connectorCallback?.partnerParams ?: emptyMap())
            )
        }
    }

    override fun initialize(context: Context, connectorCallback: ConnectorCallback) {
        this.context = context
        this.connectorCallback = connectorCallback
        // Each call registers a listener that acts on whichever validation is current in
        // validationObserver at callback time.
        AppsFlyerLib.getInstance()
            .registerValidatorListener(context, object : AppsFlyerInAppPurchaseValidatorListener {
                override fun onValidateInApp() {
                    // A callback with no pending validation is only logged; the
                    // NullPointerException is passed to logInternal as the throwable and is never
                    // thrown.
                    if (validationObserver == null) {
                        logInternal("InAppValidator", "No validation observer, but InApp validation succeeded", NullPointerException())
                    }
                    validationObserver?.apply {
                        // Success always reports the track mode "trackInApp".
                        dispatcher.resume(InAppPurchaseValidationResult.Success(trackMode = "trackInApp"))
                        listener.apply {
                            // Clearing the observer and the flag after resuming lets the next
                            // validate waiting in first proceed.
                            validationObserver = null
                            validatingState.value = false
                        }
                    }
                }

                override fun onValidateInAppFailure(reason: String?) {
                    if (validationObserver == null) {
                        logInternal("InAppValidator", "No validation observer, but InApp validation failed. Reason: $reason", NullPointerException())
                    }
                    validationObserver?.apply {
                        // The SDK's reason, which may be null, is wrapped in a
                        // PurchaseValidationError.
                        dispatcher.resume(InAppPurchaseValidationResult.Failure(ServiceError.Appsflyer.PurchaseValidationError(reason)))
                        listener.apply {
                            validationObserver = null
                            validatingState.value = false
                        }
                    }
                }
            })
    }
}
