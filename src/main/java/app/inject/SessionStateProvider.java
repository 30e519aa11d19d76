/*
 * Creates a SessionStateUpdater bound to the container's EventSink and to the NetworkMonitor
 * obtained for the container's context.
 */
package app.inject;

import persistence.EventSink;
import utility.NetworkMonitor;

public final class SessionStateProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public SessionStateProvider(ServiceContainer container) {
        this.container = container;
    }


    @Override
    public final Object create() {
        return new SessionStateUpdater(this.container.get(EventSink.class),
                NetworkMonitor.getInstance(this.container.context));
    }
}
