package androidx.browser.browseractions;

/**
 * The app's own string joins and moderation action names, kept under this package where its
 * callers name them.
 */
public final class a_2 {

    private a_2() {
    }

    /** first + separator + second, e.g. a label and its text or two ids joined by a marker. */
    public static String e(String first, String separator, String second) {
        // A null part joins as the text "null".
        return first + separator + second;
    }

    // The moderation actions by code (1-based, index = code - 1), as they are logged and counted
    // under WacheZentrum; codes no screen uses have no name.
    private static final String[] MODERATION_ACTIONS = {
            "DELETE_POST",
            "DELETE_COMMENT",
            "DELETE_MESSAGE",
            null,
            "ARCHIVE_REPORT",
            null,
            "BAN_USER",
            "BLOCK_GLOBAL_CHAT",
            "TEMP_BAN_GLOBAL_CHAT",
            "TEMP_BAN_CHAT",
            "BLOCK_FROM_POSTING_TEMP",
            "BLOCK_USER",
            "BLOCK_FROM_POSTING_PERM",
            "BAN_IP",
            "EDIT_PROFILE",
            "CLEAR_PROFILE",
            "UNBAN_USER",
            "MARK_BANNED",
            null,
            null,
            "DELETE_USER_POSTS"
    };

    /** The name a moderation action is logged and counted under. */
    public static String j(int actionCode) {
        // Codes outside 1..21 throw, and so do the unnamed codes 4, 6, 19 and 20, so a logged
        // action always has a name.
        String name = actionCode >= 1 && actionCode <= MODERATION_ACTIONS.length ? MODERATION_ACTIONS[actionCode - 1] : null;
        if (name == null) throw new IllegalArgumentException("no moderation action " + actionCode);
        return name;
    }

    /** The code of a logged action's name; 0 for a name that is none of them. */
    public static int m(String actionName) {
        // Position i holds code i + 1, so "BAN_USER" at index 6 gives 7.
        for (int i = 0; i < MODERATION_ACTIONS.length; i++) {
            // Empty slots are skipped. A null or unknown name matches nothing and gives 0, a code
            // j never accepts.
            if (MODERATION_ACTIONS[i] != null && MODERATION_ACTIONS[i].equals(actionName)) return i + 1;
        }
        return 0;
    }
}
