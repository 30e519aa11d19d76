/*
 * Returns the shared ServiceContainer.DEFAULT value instead of building a new object; the
 * container argument is ignored.
 */
package app.inject;

public final class DefaultProvider extends ServiceContainer.ProviderBase {
    public DefaultProvider(ServiceContainer container) {
    }

    @Override
    public final Object create() {
        return ServiceContainer.DEFAULT;
    }
}
