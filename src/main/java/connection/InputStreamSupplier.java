/*
 * Zero-argument Kotlin function object that opens the connection's response stream when invoked.
 */
package connection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import javax.net.ssl.HttpsURLConnection;

public final class InputStreamSupplier extends Lambda implements Function0 {
    public final HttpsURLConnection connection;

    public InputStreamSupplier(HttpsURLConnection connection) {
        super(0);
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        try {
            return this.connection.getInputStream();
        } catch (Throwable thrown) {
            // getInputStream can throw IOException, which invoke cannot declare; the helper
            // rethrows it unchanged, and the outer throw is only there to satisfy the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions such as IOException without wrapping them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
