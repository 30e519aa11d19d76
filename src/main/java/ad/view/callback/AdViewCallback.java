/*
 * Declares Serializable callbacks, typed by the ad's View subclass, for a ready ad view and for
 * registering its container and view.
 */
package ad.view.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface AdViewCallback<AdView extends View> extends Serializable {
    void onAdViewReady(@NonNull AdView ad_view);

    void registerAdContainer(@NonNull ViewGroup ad_container);

    void registerAdView(@NonNull AdView ad_view);
}
