package sentry;

/**
 * Where a provider's value comes from.
 */
public interface ProviderSource {

    /**
     * Yields the value the provider hands on.
     */
    Object resolve();
}
