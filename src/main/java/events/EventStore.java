package events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Events waiting to be sent to the server, and how often the last batch has been put back for a retry. */
public final class EventStore {

    public static final EventStore INSTANCE = new EventStore();

    /** Answers that mean the batch arrived: nothing to send again. */
    public static final int[] skipCodes = {200, 201, 202, 204};

    /** Answers that mean the server was busy or down for now: the batch is sent again. */
    public static final int[] retryCodes = {408, 429, 500, 502, 503, 504};

    /**
     * Static and not synchronized; it counts put-backs across the whole run.
     */
    public static int retryCount;

    /**
     * Single calls lock the list; iterating it still needs synchronized on the list around the
     * loop.
     */
    private final List<Object> pendingEvents = Collections.synchronizedList(new ArrayList<>());

    private EventStore() {
    }

    /**
     * The live list, not a copy: callers' changes reach the store.
     */
    public List<Object> getPendingEvents() {
        return pendingEvents;
    }
}
