package app.database;

/**
 * Makes a generated database key safe to use as a child name before a value is stored under it.
 * A chat message's key (encodeKey, normalize, formatKey, correctPushKey) is also turned around so
 * that the newest message sorts first: the chat loader (ChatMessageLoader) reads a chat by key
 * with limitToFirst, newest page first, and pages on to older messages.
 */
public final class FirebaseKeys {

    // The characters of a push key, in the order the database sorts them.
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private FirebaseKeys() {
    }

    /** The push key with each character mirrored in PUSH_CHARS, so a later key sorts first. */
    private static String newestFirst(String key) {
        char[] chars = sanitizeKey(key).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int index = PUSH_CHARS.indexOf(chars[i]);
            if (index >= 0) chars[i] = PUSH_CHARS.charAt(PUSH_CHARS.length() - 1 - index);
        }
        return new String(chars);
    }

    /**
     * Returns the key with the characters a database path cannot hold ('.', '$', '#', '[', ']',
     * '/') replaced by '_'. A missing key throws here, before a value could land under "null".
     */
    public static String sanitizeKey(String key) {
        return requireKey(key).replaceAll("[.$#\\[\\]/]", "_");
    }

    /** Returns the key itself; a missing key (a push that produced none) throws. */
    public static String requireKey(String key) {
        if (key == null) throw new NullPointerException("database key is null");
        return key;
    }

    public static String encodeKey(String key) {
        return newestFirst(key);
    }

    public static String normalizeKey(String key) {
        return sanitizeKey(key);
    }

    public static String normalize(String key) {
        return newestFirst(key);
    }

    public static String formatKey(String key) {
        return newestFirst(key);
    }

    public static String correctPushKey(String key) {
        return newestFirst(key);
    }
}
