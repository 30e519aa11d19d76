/*
 * Orders Pair2 entries by their Long second value in descending order, so sorting puts the largest
 * timestamp first. Equal values compare as 0.
 */
package app.feed;

import java.util.Comparator;

import app.callbacks.Pair2;

/**
 * Comparator for sorting Pair2(id, timestamp) entries newest first.
 */
public final class StoryTimeComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        Pair2 a = (Pair2) o1;
        Pair2 b = (Pair2) o2;
        if (((Long) a.second).longValue() > ((Long) b.second).longValue()) {
            return -1;
        }
        if (((Long) a.second).longValue() < ((Long) b.second).longValue()) {
            return 1;
        }
        return 0;
    }
}
