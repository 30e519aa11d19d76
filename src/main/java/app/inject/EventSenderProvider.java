/*
 * Creates the EventSink from the context, the EventDatabase, and the events and shared sections of
 * ServiceSettings.
 */
package app.inject;

import persistence.EventDatabase;
import persistence.EventSink;
import utility.ServiceSettings;

public final class EventSenderProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public EventSenderProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        // The settings are fetched once and supply both the events and the shared sections.
        ServiceSettings settings = this.container.get(ServiceSettings.class);
        return new EventSink(this.container.context,
                this.container.get(EventDatabase.class),
                settings.events(),
                settings.shared());
    }
}
