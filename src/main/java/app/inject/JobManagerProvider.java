/*
 * Constructs a j from the container's c_2, PlacementSource, EventSink, API client, JobExecutor and
 * Tracker.Factory, plus the jobs section of ServiceSettings.
 */
package app.inject;

import com.vungle.warren.VungleApiClient;

import job.JobExecutor;
import persistence.EventSink;
import tracking.Tracker;
import utility.ServiceSettings;

public final class JobManagerProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public JobManagerProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        // Resolving this provider first resolves every dependency listed here, including the
        // JobExecutor.
        return new com.vungle.warren.j(this.container.get(com.vungle.warren.c_2.class), this.container.get(PlacementSource.class), this.container.get(EventSink.class), this.container.get(VungleApiClient.class), this.container.get(JobExecutor.class), container.get(Tracker.Factory.class), this.container.get(ServiceSettings.class).jobs());
    }
}
