package collections;

/** Membership tests on plain arrays, by value. */
public final class Equality {

    private Equality() {
    }

    /**
     * An empty array gives false, and a null array throws NullPointerException.
     */
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
