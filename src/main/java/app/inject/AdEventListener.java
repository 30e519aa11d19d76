/*
 * Callback contract for ad lifecycle events, each keyed by placement, plus errors and the creative
 * id.
 */
package app.inject;

import errors.AdError;

public interface AdEventListener {
    /**
     * Deprecated end callback with completion and click flags; the placement-only overload below
     * is the non-deprecated form.
     */
    @Deprecated
    void onAdEnd(String placement,
                 boolean completed, boolean isCTAClicked);
    void onAdEnd(String placement);
    void onAdStart(String placement);
    void onAdRewarded(String placement);
    void onAdLeftApplication(String placement);
    void onError(String placement, AdError error);
    void onAdViewed(String placement);
    void onAdClick(String placement);
    void creativeId(String creativeId);
}
