// Stand-in for Vungle's pending request record (Vungle SDK internals, not served here).
package app.inject;

public class JobRequest {

    public final String placementId;

    public JobRequest(String placementId) {
        this.placementId = placementId;
    }
}
