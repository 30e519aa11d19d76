// Stand-in for Appodeal's segment rule (Appodeal internals, not served here): an operator and the operand it compares a value with.
package com.appodeal.ads.segments;

public class f {

    /** How a value is compared; its code (see com.appodeal.ads.u2_2.a) is its place here, from 1. */
    public enum a_2 {
        CONTAINS, ONE_OF_TEXTS, GREATER, ONE_OF_NUMBERS, LESS, EQUALS, FLAG_SET
    }

    /** The operand; its type depends on the operator. */
    public final Object c;
    public final a_2 d;

    public f(Object operand, a_2 operator) {
        this.c = operand;
        this.d = operator;
    }
}
