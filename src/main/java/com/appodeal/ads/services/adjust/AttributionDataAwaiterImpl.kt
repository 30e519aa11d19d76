/*
 * Lets callers suspend until attribution data is released or a timeout passes: launchAwaitingAsync
 * starts a timed wait on a flag, releaseAwaiter sets that flag, and await logs the outcome and
 * clears the pending wait.
 */
package com.appodeal.ads.services.adjust

import com.appodeal.ads.modules.common.internal.log.logInternal
import com.appodeal.ads.modules.common.internal.service.ServiceInitializationAwaiter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class AttributionDataAwaiterImpl : ServiceInitializationAwaiter {

    /**
     * Assigned inside the launched coroutine, so it stays null until that coroutine runs.
     */
    private var attributionDeferred: Deferred<Boolean>? = null
    /**
     * Nothing here resets this to false, so once it is released, every later wait completes at
     * once.
     */
    private val releaseFlag = MutableStateFlow(false)

    override suspend fun await() {
        val message = when (attributionDeferred?.await()) {
            true -> "Received successfully"
            false -> "Receiving timed out"
            null -> "Awaiting is not launched"
        }
        logInternal("Adjust AttributionData", message)
        // After this, a second await with no new launch logs that awaiting is not launched.
        attributionDeferred = null
    }

    override fun launchAwaitingAsync(timeout: Long) {
        CoroutineScope(Dispatchers.Default).launch {
            attributionDeferred = async(Dispatchers.Default) {
                // Resolves to true once released, false if the timeout elapses first
                withTimeoutOrNull(timeout) { releaseFlag.first { it } } ?: false
            }
        }
    }

    override fun releaseAwaiter() {
        releaseFlag.value = true
    }
}
