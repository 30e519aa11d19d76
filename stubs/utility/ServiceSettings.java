// Stand-in for Vungle's settings of its services (Vungle SDK internals, not served here).
package utility;

public class ServiceSettings {

    private final Settings connection = new Settings("connection");
    private final Settings downloader = new Settings("downloader");
    private final Settings shared = new Settings("shared");
    private final Settings events = new Settings("events");
    private final Settings jobs = new Settings("jobs");
    private final Settings requests = new Settings("requests");

    public Settings connection() {
        return connection;
    }

    public Settings downloader() {
        return downloader;
    }

    public Settings shared() {
        return shared;
    }

    public Settings events() {
        return events;
    }

    public Settings jobs() {
        return jobs;
    }

    public Settings requests() {
        return requests;
    }

    // The settings of one service.
    public static class Settings {

        public final String name;

        public Settings(String name) {
            this.name = name;
        }
    }
}
