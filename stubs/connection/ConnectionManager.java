// Stand-in for Vungle's connection manager (Vungle SDK internals, not served here).
package connection;

import android.content.Context;

import persistence.EventSink;
import utility.Platform;
import utility.ServiceSettings;

public class ConnectionManager {

    public final Context context;
    public final EventSink eventSink;
    public final ServiceSettings.Settings settings;
    public final Platform platform;

    public ConnectionManager(Context context, EventSink eventSink, ServiceSettings.Settings settings, Platform platform) {
        this.context = context;
        this.eventSink = eventSink;
        this.settings = settings;
        this.platform = platform;
    }
}
