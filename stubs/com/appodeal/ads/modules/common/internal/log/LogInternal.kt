// Stand-in for Appodeal's internal log function (Appodeal SDK internals, not served here): writes to logcat.
package com.appodeal.ads.modules.common.internal.log

import android.util.Log

fun logInternal(tag: String, message: String?, error: Throwable? = null) {
    if (error == null) {
        Log.d("Appodeal", "[$tag] ${message.orEmpty()}")
    } else {
        Log.w("Appodeal", "[$tag] ${message.orEmpty()}", error)
    }
}
