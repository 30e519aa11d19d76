// Stand-in for Vungle's clock (Vungle SDK internals, not served here).
package utility;

public class Clock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
