/*
 * Creates a new, empty ReferenceHolder on each create call; the container argument is not used.
 */
package app.inject;

public final class ReferenceHolderProvider extends ServiceContainer.ProviderBase {
    public ReferenceHolderProvider(ServiceContainer container) {
    }

    @Override
    public final Object create() {
        return new ReferenceHolder();
    }
}
