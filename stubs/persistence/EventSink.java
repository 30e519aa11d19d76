// Stand-in for Vungle's event sender (Vungle SDK internals, not served here): there is no event server, so events are kept in its database.
package persistence;

import android.content.Context;

import utility.ServiceSettings;

public class EventSink {

    public final Context context;
    public final EventDatabase database;
    public final ServiceSettings.Settings settings;
    public final ServiceSettings.Settings shared;

    public EventSink(Context context, EventDatabase database, ServiceSettings.Settings settings, ServiceSettings.Settings shared) {
        this.context = context;
        this.database = database;
        this.settings = settings;
        this.shared = shared;
    }

    public void submit(StatusUpdate update) throws Storage.StorageException {
        if (database == null) {
            throw new Storage.StorageException("No event database");
        }
        synchronized (database) {
            database.events.add(update);
        }
    }
}
