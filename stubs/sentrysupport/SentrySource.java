// Stand-in for a Sentry Android internal under a shrunk name (not in the served Sentry 6.34.0): where a lazily read value comes from.
package sentrysupport;

public interface SentrySource {
    Object get();
}
