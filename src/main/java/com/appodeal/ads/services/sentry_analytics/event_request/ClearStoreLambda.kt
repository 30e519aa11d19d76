/*
 * Logs, then removes the whole stored event string from preferences and writes it with commit, so
 * readEvents afterwards returns an empty list.
 */
package com.appodeal.ads.services.sentry_analytics.event_request

internal class ClearStoreLambda(private val handler: MDSEventHandler) {

    suspend operator fun invoke() {
        handler.log("clear store", null)
        handler.getPrefs()
            .edit()
            .remove(MDSEventHandler.FILE)
            .commit()
    }
}
