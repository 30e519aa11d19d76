// Stand-in for a closing helper under the short name the first commit calls (as shrunk into the ad SDKs).
package a3;

import java.io.Closeable;
import java.io.IOException;

public final class b_2 {

    private b_2() {
    }

    // Closes quietly: a null stream or a failing close is ignored.
    public static void b(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
