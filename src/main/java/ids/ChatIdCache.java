package ids;

import java.util.HashMap;

/**
 * Gives each message id a stable number for the list's stable ids: the first id seen gets 0,
 * the next 1, and an id keeps its number.
 */
public final class ChatIdCache {
    public final HashMap<String, Long> ids = new HashMap<>();

    public long toNumericId(String messageId) {
        Long id = ids.get(messageId);
        if (id == null) {
            // The next number is the map size, e.g. after two ids the third gets 2; nothing here
            // removes ids.
            id = (long) ids.size();
            ids.put(messageId, id);
        }
        return id;
    }
}
