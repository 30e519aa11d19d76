// Stand-in for Unity Ads' SCAR error kinds (Unity Ads internals, not served here).
package ads2;

public enum ErrorCategory {
    SCAR_NOT_PRESENT,
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
