/*
 * Orders Pair2 entries by their Long second value, largest first, so newer timestamps come before
 * older ones; equal values compare as 0.
 */
package app.feed;

import java.util.Comparator;

import app.callbacks.Pair2;

// Neueste zuerst
public final class ByTimestampComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        Pair2<String, Long> p1 = (Pair2<String, Long>) a;
        Pair2<String, Long> p2 = (Pair2<String, Long>) b;
        return p1.second > p2.second ? -1 : (p1.second < p2.second) ? 1 : 0;
    }
}
