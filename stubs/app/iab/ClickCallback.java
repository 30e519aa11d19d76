// Stand-in for the IAB library's click result callback (explorestack iab not served here).
package app.iab;

public interface ClickCallback {

    void onClickHandled();

    void onClickFailed();
}
