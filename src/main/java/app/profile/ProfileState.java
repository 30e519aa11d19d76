package app.profile;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * What a profile grid's header reads of the screen that shows it: the follow state (one of
 * following, requested or neither) and the refresh and loading views it settles when bound.
 */
public abstract class ProfileState {
    /**
     * Both false means neither following nor requested.
     */
    public boolean isFollowing;
    public boolean isRequested;
    public SwipeRefreshLayout refreshLayout;
    public View loadingView;
}
