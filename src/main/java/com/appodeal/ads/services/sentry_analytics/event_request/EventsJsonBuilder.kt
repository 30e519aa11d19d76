/*
 * Parses each stored event string as a JSON object and puts the results into the given JSON array
 * builder. Any string that fails to parse is dropped silently, so the array can hold fewer entries
 * than the list.
 */
package com.appodeal.ads.services.sentry_analytics.event_request

import com.appodeal.ads.modules.common.internal.ext.JsonArrayBuilder
import org.json.JSONObject

internal class EventsJsonBuilder(private val events: List<String>) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        builder.putValues(
            events
                .mapNotNull { event ->
                    try {
                        JSONObject(event)
                    } catch (e: Exception) {
                        null
                    }
                }
        )
    }
}
