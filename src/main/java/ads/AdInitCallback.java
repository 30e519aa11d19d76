/*
 * Receives the ad SDK's notice that initialization has finished and ignores the list of
 * initialization errors it passes.
 */
package ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;

import java.util.List;

public final class AdInitCallback implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List<ApdInitializationError> list) {}
}
