/*
 * Builds a b_2 from the container's g_2, the constant b_2.m, the NetworkMonitor returned by
 * getInstance for the context, and the downloader and shared sections of ServiceSettings.
 */
package app.inject;

import com.vungle.warren.downloader.b_2;
import com.vungle.warren.downloader.g_2;

import utility.NetworkMonitor;
import utility.ServiceSettings;

public final class DownloaderProvider extends ServiceContainer.ProviderBase {
    public final ServiceContainer container;

    public DownloaderProvider(ServiceContainer container) {
        this.container = container;
    }

    @Override
    public final Object create() {
        g_2 downloadRequestMediator = this.container.get(g_2.class);
        // ServiceSettings is looked up twice, once for downloader() and once for shared().
        return new b_2(downloadRequestMediator,
                b_2.m,
                NetworkMonitor.getInstance(this.container.context),
                this.container.get(ServiceSettings.class).downloader(),
                this.container.get(ServiceSettings.class).shared());
    }
}
