// Stand-in for Appodeal's HTTP errors (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.libs.network

sealed class HttpError(message: String) : Exception(message) {

    object TimeoutError : HttpError("Request timed out")

    class RequestError(val code: Int) : HttpError("Request failed with HTTP $code")

    class ConnectionError(cause: Throwable) : HttpError(cause.message ?: "Connection failed")
}
