// Stand-in for Appodeal's purchase validation result (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.common.internal.service

import com.appodeal.ads.service.ServiceError

sealed class InAppPurchaseValidationResult {

    data class Success(val trackMode: String) : InAppPurchaseValidationResult()

    data class Failure(val error: ServiceError) : InAppPurchaseValidationResult()
}
