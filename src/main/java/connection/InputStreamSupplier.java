package connection;

import b8.a_2;
import c8.p_2;

import javax.net.ssl.HttpsURLConnection;

public final class InputStreamSupplier extends p_2 implements a_2 {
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
            // rethrowUnchecked always throws. The "throw" keyword only lets this compile as a
            // statement, so checked failures reach callers of invoke unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions such as IOException without wrapping them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original Throwable is
        // what gets thrown.
        throw (T) thrown;
    }
}
