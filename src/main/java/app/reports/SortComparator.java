/*
 * Compares two objects in a way chosen by mode. Mode 0 orders Report objects by compareByDate, and
 * mode 1 delegates pairs of w6_2 to r8_2.a. Mode 2, or any other value, delegates pairs of
 * ScanResult to l_2.b. The three static instances cover the three modes.
 */
package app.reports;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import com.my.target.r8_2;
import com.my.target.w6_2;
import com.my.tracker.obfuscated.l_2;

import java.util.Comparator;


public final class SortComparator implements Comparator {
    public static final SortComparator reportOrder = new SortComparator(0);
    public static final SortComparator pageOrder = new SortComparator(1);
    public static final SortComparator scanOrder = new SortComparator(2);
    /**
     * Fixed at construction, so the comparison never changes during one sort.
     */
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        switch (this.mode) {
            case 0:
                Report o1 = (Report) t;
                Report o2 = (Report) t2;
                GlobalChatCheckListener listener = GlobalChatCheckListener.INSTANCE;
                // Fails if o2 is null, before compareByDate runs; a null o1 fails on the call
                // itself.
                Intrinsics.checkNotNullExpressionValue(o2, "o2");
                return o1.compareByDate(o2);
            case 1:
                return r8_2.a((w6_2) t, (w6_2) t2);
            default:
                return l_2.b((ScanResult) t, (ScanResult) t2);
        }
    }
}
