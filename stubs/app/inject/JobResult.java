// Stand-in for Vungle's finished request record (Vungle SDK internals, not served here).
package app.inject;

public class JobResult {

    public final String placementId;
    public final boolean success;

    public JobResult(String placementId, boolean success) {
        this.placementId = placementId;
        this.success = success;
    }
}
