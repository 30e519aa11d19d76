// Stand-in for Vungle's on-device configuration (Vungle SDK internals, not served here).
package persistence;

import android.content.Context;

public class AdConfig {

    public final Context context;
    public final PlaceholderProvider placeholders;

    public AdConfig(Context context, PlaceholderProvider placeholders) {
        this.context = context;
        this.placeholders = placeholders;
    }
}
