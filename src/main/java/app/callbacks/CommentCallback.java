package app.callbacks;

/**
 * Callback that hands over one result, e.g. a picked picture, a chosen chat or a text; the
 * one-value counterpart of SimpleCallback.
 */
public abstract class CommentCallback<T> {

    /** Called with the result. */
    public abstract void einfachesCallback(T result);
}
