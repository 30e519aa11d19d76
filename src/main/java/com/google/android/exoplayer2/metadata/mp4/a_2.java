/*
 * Compares values in one of three orders picked by a fixed kind: slow-motion segments through
 * their start, end and divisor ordering, boxed integers numerically, and anything else as strings.
 */
package com.google.android.exoplayer2.metadata.mp4;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Comparator;

public final class a_2 implements Comparator {
    public static final a_2 segmentOrder = new a_2(0);
    public static final a_2 integerOrder = new a_2(1);
    public static final a_2 stringOrder = new a_2(2);
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Any kind other than 0 or 1 compares as strings, so a wrong kind or argument type shows
        // up as a ClassCastException.
        switch (kind) {
            case 0:
                return SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare((SlowMotionData.Segment) o1, (SlowMotionData.Segment) o2);
            case 1:
                return Integer.compare((Integer) o1, (Integer) o2);
            default:
                return ((String) o1).compareTo((String) o2);
        }
    }
}
