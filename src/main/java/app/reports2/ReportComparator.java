/*
 * One Comparator class serves four orderings chosen by the order field. Code 0 compares Report
 * objects by date, and code 1 passes two Files to CrashlyticsReportPersistence.c. Code 2 uses the
 * elements' natural Comparable order, and any other code compares Files by last-modified time,
 * oldest first. Elements of the wrong type for the chosen order fail with ClassCastException.
 */
package app.reports2;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import text.Charsets;
import app.reports.Report;

public final class ReportComparator implements Comparator {
    public static final ReportComparator REPORT_ORDER = new ReportComparator(0);
    public static final ReportComparator FILE_NAME_ORDER = new ReportComparator(1);
    public static final ReportComparator NATURAL_ORDER = new ReportComparator(2);
    public static final ReportComparator LAST_MODIFIED_ORDER = new ReportComparator(3);
    public final int order;

    public ReportComparator(int i) {
        this.order = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                Report report = (Report) obj;
                Report report2 = (Report) obj2;
                // Only the second report is checked, and a null fails with the name o2. A null
                // first report fails on the call itself.
                Intrinsics.checkNotNullExpressionValue(report2, "o2");
                return report.compareByDate(report2);
            case 1:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 2:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = Charsets.DEFAULT;
                // File.lastModified returns 0 for a missing file, so such files sort first.
                return Long.compare(file.lastModified(), file2.lastModified());
        }
    }
}
