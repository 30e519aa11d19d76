// Stand-in for Vungle's platform information (Vungle SDK internals, not served here).
package utility;

public class Platform {
}
