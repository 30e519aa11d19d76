/*
 * Builds the RequestManager from the context, AdConfig, the API client, the requests section of
 * ServiceSettings and the PlaceholderProvider.
 */
package app.inject;

import com.vungle.warren.VungleApiClient;

import persistence.AdConfig;
import persistence.PlaceholderProvider;
import request.RequestManager;
import utility.ServiceSettings;

public final class RequestProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public RequestProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        // Only the requests() section of these settings reaches the manager.
        ServiceSettings settingsStorage = this.container.get(ServiceSettings.class);
        return new RequestManager(this.container.context,
                this.container.get(AdConfig.class),
                this.container.get(VungleApiClient.class),
                settingsStorage.requests(),
                this.container.get(PlaceholderProvider.class));
    }
}
