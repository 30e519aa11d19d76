/*
 * Sends a batch of already-serialized event strings as one JSON array in a POST request. invoke
 * builds the body with DataBinder, enqueues it through HttpClient.Json, and wraps the whole call
 * in a 20-second timeout that becomes a TimeoutError failure.
 */
package com.appodeal.ads.services.sentry_analytics.event_request

import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.common.internal.ext.jsonArray
import com.appodeal.ads.modules.libs.network.HttpClient
import com.appodeal.ads.modules.libs.network.HttpError
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray

internal class MDSEventRequest {

    private val method = HttpClient.Method.POST
    private val json = HttpClient.Json

    private val timeoutMillis = 20_000
    private val dataBinder = DataBinder

    suspend fun invoke(
        url: String,
        eventBatch: ArrayList<String>
    ): Result<List<String>> {
        return withTimeoutOrNull(timeoutMillis.toLong()) {
            val body = dataBinder(eventBatch).toString().toByteArray()
            json.enqueue(
                method = method,
                endpoint = url,
                body = body,
                parsingBody = { eventBatch },
            ).map {
                // A null parsed result becomes an empty list, so success always carries a non-null
                // list.
                it ?: emptyList()
            }
        } ?: HttpError.TimeoutError.asFailure()
    }

    object DataBinder : (List<String>) -> JSONArray {
        override fun invoke(data: List<String>): JSONArray {
            return jsonArray {
                data.forEach { put(it) }
            }
        }
    }
}
