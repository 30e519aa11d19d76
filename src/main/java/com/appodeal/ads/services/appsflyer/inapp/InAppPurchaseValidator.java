/*
 * Contract for validating in-app purchases. A caller initializes the validator with a context and
 * a ConnectorCallback, then calls validatePurchase, a Kotlin suspend function whose result arrives
 * as an InAppPurchaseValidationResult.
 */
package com.appodeal.ads.services.appsflyer.inapp;

import android.content.Context;

import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.modules.common.internal.service.ConnectorCallback;
import com.appodeal.ads.modules.common.internal.service.InAppPurchaseValidationResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import t7.d_2;

public interface InAppPurchaseValidator {

    /**
     * Compiled suspend signature: the result is either returned directly or delivered later by
     * resuming cont.
     */
    @Nullable Object validatePurchase(
            @NotNull InAppPurchase purchase,
            @NotNull kotlin.coroutines.Continuation<? super InAppPurchaseValidationResult> cont);

    void initialize(@NotNull Context context, @NotNull ConnectorCallback callback);
}
