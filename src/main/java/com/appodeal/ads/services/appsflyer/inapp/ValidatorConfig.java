/*
 * Pairs a cancellable coroutine continuation waiting for an InAppPurchaseValidationResult with the
 * InAppValidatorImpl it belongs to; both fields are set once in the constructor and never
 * reassigned.
 */
package com.appodeal.ads.services.appsflyer.inapp;

import kotlinx.coroutines.CancellableContinuation;

public final class ValidatorConfig {

    public final CancellableContinuation<com.appodeal.ads.modules.common.internal.service.InAppPurchaseValidationResult> dispatcher;
    public final InAppValidatorImpl listener;

    public ValidatorConfig(
            CancellableContinuation<com.appodeal.ads.modules.common.internal.service.InAppPurchaseValidationResult> dispatcher,
            InAppValidatorImpl listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
