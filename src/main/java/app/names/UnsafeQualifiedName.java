package app.names;

/** A dotted name not yet checked to be one; toSafe gives it as a QualifiedName. */
public final class UnsafeQualifiedName {

    public final String text;

    public UnsafeQualifiedName(String text) {
        this.text = text;
    }

    public UnsafeQualifiedName child(SegmentName name) {
        return new UnsafeQualifiedName(text.isEmpty() ? name.text : text + "." + name.text);
    }

    public QualifiedName toSafe() {
        // Wraps the same text with no check, so the result is only as valid as the input.
        return new QualifiedName(text);
    }
}
