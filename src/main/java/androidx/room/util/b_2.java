package androidx.room.util;

/**
 * The app's report types by code (1 post, 2 user, 3 story, 4 chat message, 5 comment, 6 group), as
 * the report screen is opened with them, kept under this package where its callers name them. The
 * name starts a report's key and travels as "reportTypeAsString".
 */
public final class b_2 {

    private static final String[] REPORT_TYPES = {"Post", "User", "Story", "Message", "Comment", "Group"};

    private b_2() {
    }

    /** The name of a report type code; null for a code that is none of them. */
    public static String f(int reportType) {
        // Codes are 1-based: 4 gives "Message", while 0 or 7 gives null.
        return reportType >= 1 && reportType <= REPORT_TYPES.length ? REPORT_TYPES[reportType - 1] : null;
    }

    /** The code of a report type's name; 0 for a name that is none of them. */
    public static int j(String reportTypeName) {
        for (int i = 0; i < REPORT_TYPES.length; i++) {
            // The match is exact and case-sensitive, so "post" gives 0, not 1. A null name also
            // gives 0.
            if (REPORT_TYPES[i].equals(reportTypeName)) {
                return i + 1;
            }
        }
        return 0;
    }
}
