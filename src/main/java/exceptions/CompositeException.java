package exceptions;

import java.util.ArrayList;
import java.util.List;

// Carries several throwables at once; each one is kept as a suppressed throwable.
public final class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    /**
     * Raw list: an element that is not a Throwable fails the cast with ClassCastException.
     */
    public CompositeException(List throwables) {
        // An empty list gives "0 exceptions occurred" and nothing suppressed.
        super(throwables.size() + " exceptions occurred");
        exceptions = new ArrayList<>();
        for (Object o : throwables) {
            Throwable t = (Throwable) o;
            exceptions.add(t);
            addSuppressed(t);
        }
    }
}
