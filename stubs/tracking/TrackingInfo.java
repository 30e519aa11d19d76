// Stand-in for Vungle's tracking information (Vungle SDK internals, not served here).
package tracking;

public class TrackingInfo {
}
