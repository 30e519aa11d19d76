// Stand-in for AppsFlyer's SDK entry (AppsFlyer SDK not served here): there is no AppsFlyer server, so every purchase validation fails.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerInAppPurchaseValidatorListener validatorListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener listener) {
        validatorListener = listener;
    }

    // Validation needs AppsFlyer's server: the registered listener hears the failure on the main thread.
    public void validateAndLogInAppPurchase(Context context, String publicKey, String signature, String purchaseData,
            String price, String currency, Map<String, String> additionalParameters) {
        // This stub ignores every argument; AppsFlyer sends them to its server for validation.
        final AppsFlyerInAppPurchaseValidatorListener listener;
        synchronized (this) {
            listener = validatorListener;
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onValidateInAppFailure("AppsFlyer purchase validation is not available");
            }
        });
    }
}
