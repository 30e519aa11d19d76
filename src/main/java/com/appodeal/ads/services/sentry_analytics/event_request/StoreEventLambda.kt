/*
 * Serializes one Sentry event with the given serializer and appends it to the stored list,
 * dropping the oldest entries so the list stays bounded, then writes it back with commit.
 */
package com.appodeal.ads.services.sentry_analytics.event_request

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import io.sentry.ISerializer as d0_2
import io.sentry.SentryEvent as d2_2

internal class StoreEventLambda(
    private val handler: MDSEventHandler,
    private val serializer: d0_2,
    private val event: d2_2
) {
    suspend operator fun invoke() {
        handler.log("store event", null)
        // The writer is closed by use before the bytes are read, which flushes its buffered
        // output.
        val value = ByteArrayOutputStream().use {
            BufferedWriter(OutputStreamWriter(it, Charsets.UTF_8)).use { writer -> serializer.serialize(event, writer) }
            String(it.toByteArray())
        }
        val events = handler.readEvents(true)
        // When full, clears only the oldest entries before appending, so the store keeps
        // STORE_SIZE events.
        if (events.size >= MDSEventHandler.STORE_SIZE) {
            // With 12 stored and STORE_SIZE 10, indices 0 to 2 are removed, leaving 9; the add
            // below brings it to 10.
            events.subList(0, events.size - MDSEventHandler.STORE_SIZE + 1).clear()
        }
        events.add(value)
        handler.getPrefs()
            .edit()
            .putString(MDSEventHandler.FILE, events.joinToString(MDSEventHandler.EVENTS))
            .commit()
    }
}
