package app.callbacks;

/** Implementation of the empty callback. */
public final class EmptyCallback extends SimpleCallback {

    /**
     * Does nothing; used where a callback is required but no action is wanted.
     */
    @Override
    public final void einfachesCallback() {

    }
}
