// Stand-in for Appodeal's wait-for-service interface (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.common.internal.service

interface ServiceInitializationAwaiter {

    // Suspends until the service is ready or the wait started by launchAwaitingAsync times out.
    suspend fun await()

    fun launchAwaitingAsync(timeout: Long)

    fun releaseAwaiter()
}
