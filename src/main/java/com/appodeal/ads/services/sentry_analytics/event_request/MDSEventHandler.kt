/*
 * Keeps serialized events in one SharedPreferences string, joined by a separator, and uploads them
 * in the background. send checks the network, a non-empty store and that no upload is running,
 * then on a single-thread scope passes up to two stored events and the url to MDSEventRequest. On
 * success the returned events are removed from the store; on failure send runs again after a
 * delay. readEvents splits the stored string back into a list for send and for the store lambdas.
 */
package com.appodeal.ads.services.sentry_analytics.event_request

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.appodeal.ads.modules.common.internal.data.DeviceData
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

internal class MDSEventHandler(private val context: Context, private val deviceData: DeviceData, private val url: String, private val debug: Boolean) {
    companion object {
        /**
         * Serves both as the preferences file name and as the key of the single stored string.
         */
        internal const val FILE = "mds_events"
        /**
         * Matched as a regex pattern in readEvents as well as used for joining.
         */
        internal const val EVENTS = ":::"
        /**
         * Upper bound on stored events that StoreEventLambda enforces.
         */
        internal const val STORE_SIZE = 10
        /**
         * 120000 ms, two minutes between a failed upload and the retry.
         */
        private const val SEND_DELAY = 120_000L
    }

    /**
     * Created on first use; the single thread runs uploads and store rewrites one at a time.
     */
    private val dispatcherLazy = lazy { newSingleThreadContext("mds_handler") }
    private val jobLazy = lazy { SupervisorJob() }
    private val scopeLazy = lazy { CoroutineScope(dispatcherLazy.value + jobLazy.value) }
    private val prefsLazy = lazy { context.getSharedPreferences(FILE, Context.MODE_PRIVATE) }

    private var sendJob: Job? = null

    fun log(tag: String, message: String?) {
        if (debug) {
            Log.d("MDSEventHandler", "[$tag] ${message.orEmpty()}")
        }
    }

    internal fun getPrefs(): SharedPreferences = prefsLazy.value

    fun send() {
        if (!deviceData.isConnected) {
            log("send", "skip: no network connection")
            return
        }
        if (getPrefs().getString(FILE, null).orEmpty().isEmpty()) {
            log("send", "skip: store is empty")
            return
        }
        // A null job on the first call passes; only a job that is still running blocks.
        if (sendJob?.isCompleted == false) {
            log("send", "skip: previous task not finished")
            return
        }
        log("send", "start")
        sendJob = scopeLazy.value.launch {
            val req = MDSEventRequest()
            val res = req.invoke(url, readEvents(false))
            if (res.isSuccess) {
                val events = res.getOrThrow()
                scopeLazy.value.launch {
                    if (events.isNotEmpty()) {
                        val old = readEvents(true)
                        // removeAll drops every stored copy equal to a sent event and returns
                        // false when nothing matched, which skips the write.
                        if (old.removeAll(events)) {
                            getPrefs()
                                .edit()
                                .putString(FILE, old.joinToString(EVENTS))
                                .commit()
                        }
                    }
                }
            }
            if (res.isFailure) {
                delay(SEND_DELAY)
                // The retry goes back through send, so network, store and job checks apply again.
                scopeLazy.value.launch { send() }
            }
        }
    }

    internal fun readEvents(allEvents: Boolean): ArrayList<String> {
        val raw = getPrefs().getString(FILE, null)
        if (raw.isNullOrEmpty()) {
            return arrayListOf()
        }
        // A limited read takes at most two events
        val last = if (allEvents) 0 else 2
        val matcher = Pattern.compile(EVENTS, Pattern.CASE_INSENSITIVE).matcher(raw)
        val events = ArrayList<String>(last)
        var end = 0
        // last of 0 means no limit. For "a:::b:::c" a limited read stops at [a, b]; a full read
        // collects a and b here.
        while (matcher.find() && (events.size < last || last == 0)) {
            events.add(raw.subSequence(end, matcher.start()).toString())
            end = matcher.end()
        }
        // Only a full read adds the tail after the final separator, c in the example.
        if (last == 0 && end > 0) {
            events.add(raw.subSequence(end, raw.length).toString())
        }
        // A string with no separator is treated as one event.
        if (raw.isNotEmpty() && events.isEmpty()) {
            events.add(raw)
        }
        return events
    }
}
