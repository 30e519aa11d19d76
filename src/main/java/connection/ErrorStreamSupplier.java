/*
 * Zero-argument Kotlin function object that returns the connection's error stream, which
 * HttpsURLConnection gives as null when no error body exists.
 */
package connection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import javax.net.ssl.HttpsURLConnection;

public final class ErrorStreamSupplier extends Lambda implements Function0 {
    public final HttpsURLConnection connection;

    public ErrorStreamSupplier(HttpsURLConnection connection) {
        super(0);
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        return this.connection.getErrorStream();
    }
}
