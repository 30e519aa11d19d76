/*
 * Fixes the ad view type of AdViewCallback to WebView, so callbacks receive WebViews.
 */
package ad.view.callback;

import android.webkit.WebView;

public interface WebAdViewCallback extends AdViewCallback<WebView> {}
