// Stand-in for Vungle's asset cache policy (Vungle SDK internals, not served here).
package app.inject;

import persistence.AdConfig;

public class AssetCachePolicy {

    public final AdConfig config;
    public final ReferenceHolder references;

    public AssetCachePolicy(AdConfig config, ReferenceHolder references) {
        this.config = config;
        this.references = references;
    }
}
