package indexing;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/** This device's indexing session: its id, and whether the server wants indexing on. */
public final class IndexingSession {

    public static final IndexingSession INSTANCE = new IndexingSession();

    /**
     * Off until set; shared across threads.
     */
    public static final AtomicBoolean indexingEnabled = new AtomicBoolean(false);

    private static String deviceSessionId;

    private IndexingSession() {
    }

    /** One random id per run, made on first use. */
    public static synchronized String getDeviceSessionId() {
        if (deviceSessionId == null) {
            deviceSessionId = UUID.randomUUID().toString();
        }
        return deviceSessionId;
    }
}
