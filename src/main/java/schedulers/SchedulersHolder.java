package schedulers;

public final class SchedulersHolder {
    public static final SchedulersHolder instance = new SchedulersHolder();

    // Set by whoever installs a scheduler error handler; unset until then.
    public Object handler;

    /**
     * Null until a handler is set.
     */
    public Object getHandler() {
        return handler;
    }
}
