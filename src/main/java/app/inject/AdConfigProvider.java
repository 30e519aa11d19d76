/*
 * Builds an AdConfig from the container's context and the PlaceholderProvider that the container
 * supplies.
 */
package app.inject;

import persistence.AdConfig;
import persistence.PlaceholderProvider;

public final class AdConfigProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public AdConfigProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        // The PlaceholderProvider is looked up in the container each time create is called.
        return new AdConfig(this.container.context, this.container.get(PlaceholderProvider.class));
    }
}
