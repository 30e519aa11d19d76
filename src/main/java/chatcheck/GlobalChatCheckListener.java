package chatcheck;

/**
 * The global chat's checks report to a callback.
 */
public final class GlobalChatCheckListener {

    /**
     * Not instantiable; it only holds the nested interface.
     */
    private GlobalChatCheckListener() {
    }

    /** Gets the value a check produced. */
    public interface Callback {

        void accept(Object value);
    }
}
