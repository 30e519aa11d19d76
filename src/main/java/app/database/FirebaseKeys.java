package app.database;

/**
 * Makes a generated database key safe to use as a child name before a value is stored under it.
 */
public final class FirebaseKeys {

    private FirebaseKeys() {
    }

    /**
     * Returns the key with the characters a database path cannot hold ('.', '$', '#', '[', ']',
     * '/') replaced by '_'. A missing key throws here, before a value could land under "null".
     */
    public static String sanitizeKey(String key) {
        // Each forbidden character becomes a single '_', so the length is kept: "a.b/c" gives
        // "a_b_c". "a.b" and "a_b" therefore map to the same key.
        return requireKey(key).replaceAll("[.$#\\[\\]/]", "_");
    }

    /** Returns the key itself; a missing key (a push that produced none) throws. */
    public static String requireKey(String key) {
        if (key == null) throw new NullPointerException("database key is null");
        return key;
    }

    /**
     * encodeKey, normalizeKey, normalize, formatKey and correctPushKey all return exactly what
     * sanitizeKey returns.
     */
    public static String encodeKey(String key) {
        return sanitizeKey(key);
    }

    public static String normalizeKey(String key) {
        return sanitizeKey(key);
    }

    public static String normalize(String key) {
        return sanitizeKey(key);
    }

    public static String formatKey(String key) {
        return sanitizeKey(key);
    }

    public static String correctPushKey(String key) {
        return sanitizeKey(key);
    }
}
