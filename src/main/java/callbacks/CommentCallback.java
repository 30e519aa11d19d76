package callbacks;

/**
 * Callback that hands over one result, e.g. an uploaded file's Uri or the exception of a failed
 * upload. A SimpleCallback2, so ImageUploader takes it as its success or failure callback.
 */
public abstract class CommentCallback<T> extends app.callbacks.SimpleCallback2<T> {

    /** Called with the result. */
    @Override
    public abstract void einfachesCallback(T result);
}
