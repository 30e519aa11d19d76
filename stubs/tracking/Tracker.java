// Stand-in for Vungle's URL tracker (Vungle SDK internals, not served here).
package tracking;

public class Tracker {

    public static class Factory {
    }
}
