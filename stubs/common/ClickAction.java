// Stand-in for the IAB library's click action handle (explorestack iab not served here).
package common;

public interface ClickAction {
}
