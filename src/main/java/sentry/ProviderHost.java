package sentry;

/**
 * Holds a provider; its listener is asked for the value when the host needs it.
 */
public final class ProviderHost {

    private ProviderHost() {
    }

    public interface Listener {

        /**
         * Asked for the provider's value each time the host needs it.
         */
        Object fetch();
    }
}
