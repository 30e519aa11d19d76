package app.graph;

/** The kinds of log lines the graph code writes; each line names the kind it belongs to. */
public enum LoggingBehavior {
    /**
     * APP_EVENTS tags app-event lines; the other two tag Graph debug info and warnings.
     */
    APP_EVENTS,
    GRAPH_API_DEBUG_INFO,
    GRAPH_API_DEBUG_WARNING
}
