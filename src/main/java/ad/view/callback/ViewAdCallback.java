/*
 * Fixes the ad view type of AdViewCallback to a plain View.
 */
package ad.view.callback;

import android.view.View;

public interface ViewAdCallback extends AdViewCallback<View> {}
