/*
 * Reads batches of events from the SQLite store and sends them through ReportRequest on an IO
 * coroutine scope. report launches a coroutine that runs a continuation and then calls tryReport
 * only if the reportingMut flag was clear. tryReport checks the online state, store size, batch
 * threshold and url before sending. On success it removes the sent events and calls flushNow,
 * which drains the store batch by batch until a stop reason appears. resume waits reportDelay and
 * then arms a one-time pass that lets a smaller batch through.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.content.Context
import com.appodeal.ads.services.stack_analytics.ReportRequest
import com.appodeal.ads.services.stack_analytics.StackAnalyticsService
import com.appodeal.ads.services.stack_analytics.StackConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EventWorker(
    private val context: Context,
    val store: SQLiteEventStore,
    private val config: StackConfig,
    private val url: String?,
    private val batchSize: Long,
    private val reportDelay: Long
) {
    private var reportJob: Job? = null

    private val scope = CoroutineScope(Dispatchers.IO)
    private val reportingMut = AtomicBoolean(false)
    /**
     * Set by resume after its delay, and consumed here in tryReport's size check.
     */
    private val isZeroIntervalOrFirstTry = AtomicBoolean(false)

    private fun tryReport() {
        // The store size is read at most once, and only when the worker is online
        val storeSize by lazy { getStoreSize() }

        val reason: String? = when {
            !config.isOnline() -> {
                "stopping: worker offline."
            }

            storeSize <= 0 -> {
                "stopping: store is empty."
            }

            // The compareAndSet runs only for a short store, so a full batch leaves the flag
            // armed. Example: with batchSize 50 and 10 stored events, the report stops unless the
            // flag is true, in which case the flag is cleared and these 10 are sent.
            storeSize < batchSize && !isZeroIntervalOrFirstTry.compareAndSet(
                true,
                false
            ) -> {
                "stopping: batch size not reached or time hasn't passed."
            }

            url.isNullOrEmpty() -> {
                "stopping: url is null or empty."
            }

            else -> null
        }

        if (reason != null) {
            StackAnalyticsService.log(
                "Event",
                "report",
                reason
            )

            // Releases the reporting flag so later report calls can enter tryReport again.
            reportingMut.compareAndSet(true, false)
            return
        }

        val events = store.getRequestEvents(batchSize)

        StackAnalyticsService.log(
            "Event",
            "report",
            "default report size: $batchSize, report size: ${events.size}, storeSize: $storeSize"
        )
        // reportingMut stays set while the send runs, and is released only in the success or
        // failure callback.
        reportJob = scope.launch {
            ReportRequest.Default(path = url, config = config).send(context, events)
                .onSuccess {
                    StackAnalyticsService.log("Event", "request", "onSuccess")
                    store.remove(events.map {
                        it.eventId
                    })
                    reportingMut.compareAndSet(true, false)
                    // Chains straight into the next batch, so a large backlog drains without
                    // waiting for resume.
                    flushNow()
                }.onFailure {
                    StackAnalyticsService.log("Event", "request", it.message)
                    reportingMut.compareAndSet(true, false)
                }
        }
        StackAnalyticsService.log("request")

    }

    /**
     * Report events immediately
     */
    fun flushNow() = report { }

    /**
     * Try to report events
     */
    private fun report(continuation: suspend () -> Unit) {
        StackAnalyticsService.log("report")
        scope.launch {
            continuation()

            // Only one coroutine holds the flag at a time; the others finish without reporting.
            if (reportingMut.compareAndSet(false, true)) {
                try {
                    tryReport()
                } catch (t: Throwable) {
                    // Clears the flag so an exception in tryReport does not block every later
                    // report.
                    reportingMut.set(false)
                    StackAnalyticsService.log(t)
                }
            }
        }
    }

    /**
     * Cancel current report job and, after [reportDelay],
     * allow the next batch to be reported regardless of its size.
     */
    fun resume() {
        StackAnalyticsService.log("Event", "resume")
        // Any send that is still in flight is cancelled before the delayed retry is scheduled.
        reportJob?.cancel()
        reportJob = null
        report {
            delay(reportDelay)

            StackAnalyticsService.log("Event", "report runnable", "run")
            isZeroIntervalOrFirstTry.compareAndSet(false, true)
        }
    }

    private fun getStoreSize(): Long {
        return store.size
    }
}
