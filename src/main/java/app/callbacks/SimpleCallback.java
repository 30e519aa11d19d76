package app.callbacks;

/** A simple callback for event handling. */
public abstract class SimpleCallback {

    /** Method called upon callback invocation */
    public abstract void einfachesCallback();
}
