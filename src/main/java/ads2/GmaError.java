/*
 * Builds AdError values whose getDomain reports "GMA". The factory methods build a message from
 * the AdConfig placement id. They pass the placement id, query id and that same message as the
 * error arguments, in that order.
 */
package ads2;

import scarads.AdConfig;

public final class GmaError extends AdError {

    /**
     * With arguments only, the category is SCAR_NOT_PRESENT and the description stays null.
     */
    public GmaError(Object... args) {
        super(ErrorCategory.SCAR_NOT_PRESENT, null, args);
    }

    public GmaError(ErrorCategory category, String description, Object... args) {
        super(category, description, args);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }

    public static GmaError createNotLoadedError(AdConfig adConfig) {
       String msg = String.format("Cannot show ad that is not loaded for placement %s", adConfig.placementId);
       return new GmaError(ErrorCategory.AD_NOT_LOADED_ERROR, msg, adConfig.placementId, adConfig.queryId, msg);
    }

    public static GmaError createQueryNotFoundError(AdConfig adConfig) {
        String msg = String.format("Missing queryInfoMetadata for ad %s", adConfig.placementId);
        return new GmaError(ErrorCategory.QUERY_NOT_FOUND_ERROR, msg, adConfig.placementId, adConfig.queryId, msg);
    }
}
