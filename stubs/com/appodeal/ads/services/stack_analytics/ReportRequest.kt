// Stand-in for Appodeal's stack analytics report request (Appodeal SDK internals, not served here): posts the events as JSON to the report URL.
package com.appodeal.ads.services.stack_analytics

import android.content.Context
import com.appodeal.ads.modules.libs.network.HttpClient
import com.appodeal.ads.services.stack_analytics.event_service.RequestEvent
import org.json.JSONArray
import org.json.JSONObject

sealed class ReportRequest {

    class Default(private val path: String?, private val config: StackConfig) : ReportRequest() {

        // One JSON object per event, its attributes as fields; a failed or refused post is a failure.
        suspend fun send(context: Context, events: List<RequestEvent>): Result<Unit> {
            val endpoint = path ?: return Result.failure(IllegalStateException("no report url"))
            val body = JSONArray()
            events.forEach { event -> body.put(JSONObject(event.payload.attributes as Map<*, *>)) }
            return HttpClient.Json.enqueue(HttpClient.Method.POST, endpoint, body.toString().toByteArray()) { }
                .map { }
        }
    }
}
