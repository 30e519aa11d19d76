package app.signals;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the collected query info entries, keyed by id.
 */
public final class QueryStore {

    /**
     * Concurrent map: iterating it in SignalsCollector does not throw if entries are added at the
     * same time.
     */
    public final ConcurrentHashMap<String, SignalEntry> entries = new ConcurrentHashMap<>();

}
