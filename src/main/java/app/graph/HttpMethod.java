package app.graph;

/** How a Graph request is sent. */
public enum HttpMethod {
    /**
     * Only GET and POST can be sent.
     */
    GET,
    POST
}
