// Stand-in for Appodeal's service errors (Appodeal SDK internals, not served here).
package com.appodeal.ads.service

sealed class ServiceError(val description: String?) {

    sealed class Appsflyer(description: String?) : ServiceError(description) {

        class PurchaseValidationError(reason: String?) : Appsflyer(reason)
    }
}
