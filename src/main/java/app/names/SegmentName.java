/*
 * Wraps the text of one segment, made only through identifier; QualifiedName.child joins these
 * with dots.
 */
package app.names;

/** One segment of a dotted name. */
public final class SegmentName {

    public final String text;

    private SegmentName(String text) {
        this.text = text;
    }

    public static SegmentName identifier(String name) {
        return new SegmentName(name);
    }

    @Override
    public String toString() {
        return text;
    }
}
