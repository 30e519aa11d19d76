// Stand-in for Vungle's service locator (Vungle SDK internals, not served here): makes each service once, on first request, through its provider.
package app.inject;

import android.content.Context;

import com.vungle.warren.VungleApiClient;
import com.vungle.warren.downloader.b_2;
import com.vungle.warren.downloader.d_2;

import java.util.HashMap;
import java.util.Map;

import connection.ConnectionManager;
import persistence.AdConfig;
import persistence.ConfigStore;
import persistence.EventSink;
import request.RequestManager;
import utility.Clock;
import utility.LogStore;

public class ServiceContainer {

    // The value DefaultProvider hands out where no specific service is needed.
    public static final Object DEFAULT = new Object();

    public final Context context;
    private final Map<Class<?>, ProviderBase> providers = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public ServiceContainer(Context context) {
        this.context = context.getApplicationContext();
        providers.put(AdConfig.class, new AdConfigProvider(this));
        providers.put(VungleApiClient.class, new ApiClientProvider(this));
        providers.put(Clock.class, new ClockProvider(this));
        providers.put(ConfigStore.class, new ConfigProvider(this));
        providers.put(ConnectionManager.class, new ConnectionProvider(this));
        providers.put(Object.class, new DefaultProvider(this));
        providers.put(d_2.class, new DownloadCacheProvider(this));
        providers.put(b_2.class, new DownloaderProvider(this));
        providers.put(EventSink.class, new EventSenderProvider(this));
        providers.put(com.vungle.warren.j.class, new JobManagerProvider(this));
        providers.put(LogStore.class, new LogProvider(this));
        providers.put(ReferenceHolder.class, new ReferenceHolderProvider(this));
        providers.put(RequestManager.class, new RequestProvider(this));
        providers.put(SessionStateUpdater.class, new SessionStateProvider(this));
    }

    // Registers a service that has no provider of its own, or replaces one.
    public synchronized <T> void put(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            ProviderBase provider = providers.get(type);
            if (provider == null) {
                throw new IllegalArgumentException("Unknown service: " + type.getName());
            }
            instance = provider.create();
            instances.put(type, instance);
        }
        return type.cast(instance);
    }

    public abstract static class ProviderBase {

        public abstract Object create();
    }
}
