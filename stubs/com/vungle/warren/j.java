// Stand-in for Vungle's job manager (Vungle SDK internals, not served here).
package com.vungle.warren;

import app.inject.PlacementSource;
import job.JobExecutor;
import persistence.EventSink;
import tracking.Tracker;
import utility.ServiceSettings;

public class j {

    public final c_2 loader;
    public final PlacementSource placements;
    public final EventSink eventSink;
    public final VungleApiClient apiClient;
    public final JobExecutor executor;
    public final Tracker.Factory trackerFactory;
    public final ServiceSettings.Settings settings;

    public j(c_2 loader, PlacementSource placements, EventSink eventSink, VungleApiClient apiClient, JobExecutor executor, Tracker.Factory trackerFactory, ServiceSettings.Settings settings) {
        this.loader = loader;
        this.placements = placements;
        this.eventSink = eventSink;
        this.apiClient = apiClient;
        this.executor = executor;
        this.trackerFactory = trackerFactory;
        this.settings = settings;
    }
}
