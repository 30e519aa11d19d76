package app.reports3;

import app.runtime.Checks;

import com.google.firebase.firestore.util.Util;

import java.util.Comparator;

public final class ReportComparator implements Comparator {
    /**
     * Mode 0 orders error reports by timestamp; any other mode falls back to the elements' own
     * ordering.
     */
    public static final ReportComparator BY_TIMESTAMP = new ReportComparator(0);
    public static final ReportComparator NATURAL = new ReportComparator(1);

    public final int mode;

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.mode) {
            case 0:
                ErrorReport o1 = (ErrorReport) o;
                ErrorReport o22 = (ErrorReport) o2;
                Checks.checkNotNull(o22, "o2");
                Object obj = o22.timestamp;
                // A report without a timestamp sorts before the other one; this is checked before
                // the second report's null case, so two null timestamps give 0.
                if (o1.timestamp == null) {
                    return obj == null ? 0 : -1;
                }
                if (obj == null) {
                    return 1;
                }
                // newer timestamps sort first
                return Checks.compare(((Long) obj).longValue(), o1.timestamp.longValue());
            default:
                return Util.b((Comparable) o, (Comparable) o2);
        }
    }

    public ReportComparator(int i) {
        super();
        this.mode = i;
    }
}
