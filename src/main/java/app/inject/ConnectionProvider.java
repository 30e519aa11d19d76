/*
 * Builds the ConnectionManager from the context, the EventSink, the connection section of
 * ServiceSettings and the Platform service.
 */
package app.inject;

import connection.ConnectionManager;
import persistence.EventSink;
import utility.Platform;
import utility.ServiceSettings;

public final class ConnectionProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public ConnectionProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        // Only the connection() section of these settings is passed on to the manager.
        ServiceSettings settingsStorage = this.container.get(ServiceSettings.class);
        return new ConnectionManager(
                this.container.context,
                this.container.get(EventSink.class),
                settingsStorage.connection(),
                this.container.get(Platform.class));
    }
}
