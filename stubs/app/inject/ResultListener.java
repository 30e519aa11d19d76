// Stand-in for Vungle's load result listener marker (Vungle SDK internals, not served here).
package app.inject;

public interface ResultListener {
}
