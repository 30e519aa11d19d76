/*
 * Supplies a new LogStore on each create call and ignores the container it is given.
 */
package app.inject;

import utility.LogStore;

public final class LogProvider extends ServiceContainer.ProviderBase {
    public LogProvider(ServiceContainer container) {
    }

    @Override
    public final Object create() {
        return new LogStore();
    }
}
