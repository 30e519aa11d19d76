package app.util;

/**
 * Turns the app's 1-based kind codes (sort orders, report types, moderation actions, media
 * types, insert kinds) into the 0-based position their switches use: code 1 is position 0.
 */
public final class SortOrderHelper {

    private SortOrderHelper() {
    }

    /**
     * No range check: ordinal(1) is 0 and ordinal(3) is 2, while code 0 gives -1, which matches no
     * switch case.
     */
    public static int ordinal(int code) {
        return code - 1;
    }

    /**
     * ordinalOf, categoryOf, getOrder and getActualMediaType all return ordinal(code).
     */
    public static int ordinalOf(int code) {
        return ordinal(code);
    }

    public static int categoryOf(int code) {
        return ordinal(code);
    }

    public static int getOrder(int code) {
        return ordinal(code);
    }

    public static int getActualMediaType(int code) {
        return ordinal(code);
    }
}
