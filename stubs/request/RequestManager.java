// Stand-in for Vungle's ad request manager (Vungle SDK internals, not served here).
package request;

import android.content.Context;

import com.vungle.warren.VungleApiClient;

import persistence.AdConfig;
import persistence.PlaceholderProvider;
import utility.ServiceSettings;

public class RequestManager {

    public final Context context;
    public final AdConfig config;
    public final VungleApiClient apiClient;
    public final ServiceSettings.Settings settings;
    public final PlaceholderProvider placeholders;

    public RequestManager(Context context, AdConfig config, VungleApiClient apiClient, ServiceSettings.Settings settings, PlaceholderProvider placeholders) {
        this.context = context;
        this.config = config;
        this.apiClient = apiClient;
        this.settings = settings;
        this.placeholders = placeholders;
    }
}
