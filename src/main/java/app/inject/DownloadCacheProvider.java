/*
 * Assembles a d_2 from an AdConfig, an h_2, an AssetCachePolicy that also uses the container's
 * ReferenceHolder, and a fixed span.
 */
package app.inject;

import com.vungle.warren.downloader.d_2;
import com.vungle.warren.downloader.h_2;

import java.util.concurrent.TimeUnit;

import persistence.AdConfig;

public final class DownloadCacheProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public DownloadCacheProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        // One AdConfig lookup feeds all three constructors below, so they share the same instance.
        AdConfig adConfig = this.container.get(AdConfig.class);
        // The last argument is TimeUnit.DAYS.toMillis(90), which is 7,776,000,000 milliseconds.
        return new d_2(adConfig,
                new h_2(adConfig),
                new AssetCachePolicy(adConfig, this.container.get(ReferenceHolder.class)),
                TimeUnit.DAYS.toMillis(90));
    }
}
