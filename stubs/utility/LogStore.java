// Stand-in for Vungle's log store (Vungle SDK internals, not served here).
package utility;

public class LogStore {
}
