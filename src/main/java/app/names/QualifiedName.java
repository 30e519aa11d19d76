package app.names;

/** A dotted name made of segments, e.g. "a.b.c"; the root is the empty name. */
public final class QualifiedName {

    public final String text;

    public QualifiedName(String text) {
        this.text = text;
    }

    public QualifiedName child(SegmentName name) {
        // The empty root takes no dot: root.child(a) is "a", and then child(b) gives "a.b".
        return new QualifiedName(text.isEmpty() ? name.text : text + "." + name.text);
    }

    @Override
    public String toString() {
        return text;
    }
}
