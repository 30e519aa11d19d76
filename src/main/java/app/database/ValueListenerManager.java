/*
 * Keeps named value-event listeners together with their queries, so they can all be detached and
 * reattached as a group. Each name is registered at most once and stays registered. All methods
 * synchronize on the manager, so the two maps always change together.
 */
package app.database;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.callbacks.QueryListenerRegistration;

public final class ValueListenerManager {

    public HashMap registrations = new HashMap();

    /**
     * Maps each name to whether its listener is on its query now; every key in registrations has
     * an entry here because addListenerIfAbsent writes both maps.
     */
    public HashMap attached = new HashMap();

    /**
     * A name already present returns false, and the new listener is neither stored nor attached,
     * even after detachAll.
     */
    public final synchronized boolean addListenerIfAbsent(String str, ValueEventListener valueEventListener, Query query) {
        if (this.registrations.containsKey(str)) {
            return false;
        }
        this.registrations.put(str, new QueryListenerRegistration(valueEventListener, query));
        query.addValueEventListener(valueEventListener);
        this.attached.put(str, Boolean.valueOf(true));
        return true;
    }

    public final synchronized void addListener(String str, ValueEventListener valueEventListener, Query query) {
        addListenerIfAbsent(str, valueEventListener, query);
    }

    /**
     * Only attaches entries whose flag is false, so a second call does not add a listener twice.
     */
    public final synchronized void attachAll() {
        for (Map.Entry entry : (Set<Map.Entry>) this.registrations.entrySet()) {
            String str = (String) entry.getKey();
            QueryListenerRegistration registration = (QueryListenerRegistration) entry.getValue();
            Query query = registration.query;
            ValueEventListener valueEventListener = registration.listener;
            if (!((Boolean) this.attached.get(str)).booleanValue()) {
                query.addValueEventListener(valueEventListener);
                this.attached.put(str, Boolean.valueOf(true));
            }
        }
    }

    /**
     * Removes the listeners but keeps the registrations, so attachAll can restore them; entries
     * already detached are skipped.
     */
    public final synchronized void detachAll() {
        for (Map.Entry entry : (Set<Map.Entry>) this.registrations.entrySet()) {
            String str = (String) entry.getKey();
            QueryListenerRegistration registration = (QueryListenerRegistration) entry.getValue();
            Query query = registration.query;
            ValueEventListener valueEventListener = registration.listener;
            if (((Boolean) this.attached.get(str)).booleanValue()) {
                query.removeEventListener(valueEventListener);
                this.attached.put(str, Boolean.valueOf(false));
            }
        }
    }
}
