package guard;

/** The lock the model start-up work is handed to the executor under, so two starts don't overlap. */
public final class Guard {

    /**
     * Used only for its identity; it holds no state.
     */
    public static final Guard INSTANCE = new Guard();

    private Guard() {
    }
}
