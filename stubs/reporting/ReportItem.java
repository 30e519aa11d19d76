// Stand-in for the crash reporter's envelope item (the Sentry internal shrunk into this package; not served under this name): the charset items are written in, and an item's bytes kept for later.
package reporting;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ReportItem {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /** An item's bytes as they were made. */
    public static class CachedData {
        private final byte[] data;

        public CachedData(byte[] data) {
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }
    }
}
