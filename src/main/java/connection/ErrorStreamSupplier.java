package connection;

import b8.a_2;
import c8.p_2;

import javax.net.ssl.HttpsURLConnection;

public final class ErrorStreamSupplier extends p_2 implements a_2 {
    public final HttpsURLConnection connection;

    public ErrorStreamSupplier(HttpsURLConnection connection) {
        super(0);
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        // getErrorStream returns null when the request had no error or no error body, so callers
        // must handle null.
        return this.connection.getErrorStream();
    }
}
