package callbacks;

/**
 * Callback that hands over one result, e.g. an uploaded file's Uri or the exception of a failed
 * upload.
 */
public abstract class CommentCallback<T> {

    /** Called with the result. */
    public abstract void einfachesCallback(T result);
}
