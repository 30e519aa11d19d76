// Stand-in for Appodeal's numeric segment rule checks (Appodeal internals, not served here).
package com.appodeal.ads.segments;

public final class c_2 {

    private c_2() {
    }

    // GREATER holds when the number is above the operand; LESS when below. Other operators don't hold here.
    public static boolean b(f rule, Object value) {
        int order = Double.compare(((Number) value).doubleValue(), ((Number) rule.c).doubleValue());
        return (rule.d == f.a_2.GREATER && order > 0) || (rule.d == f.a_2.LESS && order < 0);
    }

    // EQUALS holds when the value equals the operand; numbers compare by value.
    public static boolean d(f rule, Object value) {
        if (rule.d != f.a_2.EQUALS) {
            return false;
        }
        if (value instanceof Number && rule.c instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) rule.c).doubleValue();
        }
        return value != null && value.equals(rule.c);
    }
}
