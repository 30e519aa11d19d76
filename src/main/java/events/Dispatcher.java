package events;

/** Hands each dispatched object to its handler. */
public final class Dispatcher {

    private Dispatcher() {
    }

    /** Acts on one dispatched object. */
    public interface Handler {
        /**
         * The argument is untyped, so each handler casts it to what it expects.
         */
        void accept(Object obj);
    }
}
