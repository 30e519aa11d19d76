/*
 * Supplies a new Clock on each create call and ignores the container it is given.
 */
package app.inject;

import utility.Clock;

public final class ClockProvider extends ServiceContainer.ProviderBase {
    public ClockProvider(ServiceContainer container) {
    }

    @Override
    public final Object create() {
        return new Clock();
    }
}
