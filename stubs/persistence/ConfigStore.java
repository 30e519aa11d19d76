// Stand-in for Vungle's configuration store (Vungle SDK internals, not served here).
package persistence;

public class ConfigStore {

    public final AdConfig config;

    public ConfigStore(AdConfig config) {
        this.config = config;
    }
}
