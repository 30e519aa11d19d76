/*
 * Groups a value listener with the query it is registered on and a key string, all in mutable
 * public fields, so the three can be kept and passed together.
 */
package app.callbacks;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public final class QueryListenerHolder {

    public Query                listenerQuery;
    public ValueEventListener   listener;
    public String               lastKey;

    public QueryListenerHolder(ValueEventListener listener, Query listenerQuery, String lastKey) {
        this.listenerQuery       = listenerQuery;
        this.listener            = listener;
        this.lastKey             = lastKey;
    }
}
