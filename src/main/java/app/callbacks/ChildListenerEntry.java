/*
 * Holds a Realtime Database query and a child event listener as public mutable fields; the
 * constructor takes the listener first.
 */
package app.callbacks;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;

public final class ChildListenerEntry {
    public Query query;
    public ChildEventListener listener;

    public ChildListenerEntry(final ChildEventListener listener, final Query query) {
        this.query = query;
        this.listener = listener;
    }
}
