/*
 * Keeps a value listener together with the query it is attached to; PagedListLoader.removeListener
 * reads both fields to detach the listener.
 */
package app.callbacks;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public final class QueryListenerRegistration {

    public Query               query;
    public ValueEventListener  listener;

    public QueryListenerRegistration(ValueEventListener listener, Query query) {
        this.query    = query;
        this.listener = listener;
    }
}
