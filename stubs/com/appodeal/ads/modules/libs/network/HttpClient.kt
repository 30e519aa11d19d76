// Stand-in for Appodeal's HTTP client (Appodeal SDK internals, not served here): plain HttpURLConnection requests off the main thread.
package com.appodeal.ads.modules.libs.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HttpClient {

    enum class Method { GET, POST }

    // Sends JSON bodies.
    object Json {

        // Sends the body to the endpoint; a 2xx answer is parsed by parsingBody, any other
        // answer or a failed connection is a failure.
        suspend fun <T> enqueue(
            method: Method,
            endpoint: String,
            body: ByteArray?,
            parsingBody: (ByteArray?) -> T?
        ): Result<T?> = withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(endpoint).openConnection() as HttpURLConnection
                connection.requestMethod = method.name
                connection.setRequestProperty("Content-Type", "application/json")
                if (body != null && method == Method.POST) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body) }
                }
                val code = connection.responseCode
                if (code !in 200..299) {
                    Result.failure(HttpError.RequestError(code))
                } else {
                    val answer = connection.inputStream.use { it.readBytes() }
                    Result.success(parsingBody(answer))
                }
            } catch (e: IOException) {
                Result.failure(HttpError.ConnectionError(e))
            } finally {
                connection?.disconnect()
            }
        }
    }
}
