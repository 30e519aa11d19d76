/*
 * Wraps the container's AdConfig in a ConfigStore, so resolving ConfigStore resolves AdConfig
 * first.
 */
package app.inject;

import persistence.AdConfig;
import persistence.ConfigStore;

public final class ConfigProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public ConfigProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        return new ConfigStore(this.container.get(AdConfig.class));
    }
}
