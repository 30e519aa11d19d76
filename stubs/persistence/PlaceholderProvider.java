// Stand-in for Vungle's placeholder provider (Vungle SDK internals, not served here).
package persistence;

public class PlaceholderProvider {
}
