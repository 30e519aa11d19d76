/*
 * Creates the API client from the context and from the AdConfig, EventSink, TrackingInfo and
 * ConnectionConfig it pulls from the container.
 */
package app.inject;

import com.vungle.warren.VungleApiClient;

import connection.ConnectionConfig;
import persistence.AdConfig;
import persistence.EventSink;
import tracking.TrackingInfo;

public final class ApiClientProvider extends ServiceContainer.ProviderBase {
    /**
     * Container used to resolve the client's four service dependencies when create runs.
     */
    public final ServiceContainer container;

    public ApiClientProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        return new VungleApiClient(
                this.container.context,
                this.container.get(AdConfig.class),
                this.container.get(EventSink.class),
                this.container.get(TrackingInfo.class),
                this.container.get(ConnectionConfig.class));
    }
}
