/*
 * Orders boxed list positions ascending by the Long timestamps stored at those positions in the
 * fragment's chatTimestamps list.
 */
package app.chat3;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {

    public final ChatOverviewFragment fragment;

    public TimestampComparator(ChatOverviewFragment f) {
        fragment = f;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int i1 = (int) o1;
        int i2 = (int) o2;
        // The sign of the long difference is returned rather than casting it to int, which could
        // lose the sign; e.g. 300 against 100 gives 1.
        long diff = (long) fragment.chatTimestamps.get(i1) - (long) fragment.chatTimestamps.get(i2);
        return diff < 0 ? -1 : diff > 0 ? 1 : 0;
    }
}
