/*
 * Holds two values of independent types in mutable public fields.
 */
package app.callbacks;

public final class Pair2<A, B> {

    public A first;
    public B second;

    public Pair2(final A first, final B second) {
        this.first = first;
        this.second = second;
    }
}
