// Stand-in for Vungle's load result (Vungle SDK internals, not served here).
package loading;

public class LoadResult {

    public final String placementId;
    public final boolean success;

    public LoadResult(String placementId, boolean success) {
        this.placementId = placementId;
        this.success = success;
    }
}
