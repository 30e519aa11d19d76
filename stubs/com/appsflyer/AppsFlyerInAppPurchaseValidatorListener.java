// Stand-in for AppsFlyer's purchase validation listener (AppsFlyer SDK not served here).
package com.appsflyer;

public interface AppsFlyerInAppPurchaseValidatorListener {

    void onValidateInApp();

    void onValidateInAppFailure(String reason);
}
