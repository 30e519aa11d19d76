// Stand-in for Appodeal's JSON and result helpers (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.common.internal.ext

import org.json.JSONArray

// Builds a JSON array by appending values.
class JsonArrayBuilder(val array: JSONArray = JSONArray()) {

    fun put(value: Any?) {
        array.put(value)
    }

    fun putValues(values: List<Any?>) {
        values.forEach { array.put(it) }
    }
}

fun jsonArray(block: JsonArrayBuilder.() -> Unit): JSONArray = JsonArrayBuilder().apply(block).array

// The error as a failed result.
fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)
