// Stand-in for Vungle's API client (Vungle SDK not served here): there is no Vungle server to talk to.
package com.vungle.warren;

import android.content.Context;

import connection.ConnectionConfig;
import persistence.AdConfig;
import persistence.EventSink;
import tracking.TrackingInfo;

public class VungleApiClient {

    public final Context context;
    public final AdConfig config;
    public final EventSink eventSink;
    public final TrackingInfo trackingInfo;
    public final ConnectionConfig connectionConfig;
    // The user agent sent with requests.
    public String y;

    public VungleApiClient(Context context, AdConfig config, EventSink eventSink, TrackingInfo trackingInfo, ConnectionConfig connectionConfig) {
        this.context = context;
        this.config = config;
        this.eventSink = eventSink;
        this.trackingInfo = trackingInfo;
        this.connectionConfig = connectionConfig;
    }
}
