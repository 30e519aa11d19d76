/*
 * Registers one child-event listener under a fixed key and attaches it to its query at most once
 * per manager; a second call returns false and leaves the new listener unattached.
 */
package app.database;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;

import java.util.HashMap;

import app.callbacks.ChildListenerEntry;

public final class ChildListenerManager {

    /**
     * Maps the key to its listener and query; attached records whether that pair is on the query.
     */
    public HashMap registrations = new HashMap();

    public HashMap attached = new HashMap();

    public final synchronized boolean addNewChatsListener(ChildEventListener childEventListener, Query query) {
        if (this.registrations.containsKey("LISTENERMANAGER___ANZAHL_NEW_CHATS")) {
            return false;
        }
        this.registrations.put("LISTENERMANAGER___ANZAHL_NEW_CHATS", new ChildListenerEntry(childEventListener, query));
        query.addChildEventListener(childEventListener);
        this.attached.put("LISTENERMANAGER___ANZAHL_NEW_CHATS", Boolean.valueOf(true));
        return true;
    }
}
