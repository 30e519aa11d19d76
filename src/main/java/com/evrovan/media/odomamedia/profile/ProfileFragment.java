package com.evrovan.media.odomamedia.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.SettingsPage;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.comments.ProfileController;

/**
 * The home pager's profile page: the signed-in user's own profile in its editing view (edit
 * profile and add-story buttons in the grid's header), filled by ProfileController like the
 * profiles UserProfileActivity shows, and the way to the settings (and the account switcher there).
 */
public class ProfileFragment extends Fragment {
    /** Set when the signed-in account changed; the next onResume loads the profile anew, once. */
    public static boolean reloadOnResume;

    /**
     * Replaced by every load; the earlier controller is dropped.
     */
    public ProfileController controller;
    public TextView usernameText;
    public View verifiedBadge;
    public View loadingView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        usernameText = rootView.findViewById(R.id.profileFragment_usernameText);
        verifiedBadge = rootView.findViewById(R.id.profileFragment_verifiedBadge);
        loadingView = rootView.findViewById(R.id.profileFragment_loadingView);
        refreshLayout = rootView.findViewById(R.id.profileFragment_refreshLayout);
        recyclerView = rootView.findViewById(R.id.profileFragment_recyclerView);
        rootView.findViewById(R.id.profileFragment_settingsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingsPage.class));
            }
        });
        // This load already shows the current account, so a pending reload is not needed.
        reloadOnResume = false;
        loadProfile();
        return rootView;
    }

    @Override
    public void onResume() {
        // Cleared before loading so the reload runs only once per account switch.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadProfile();
        }
        super.onResume();
    }

    /** Builds a new controller for the signed-in user; it loads the user record and then the posts. */
    public void loadProfile() {
        String userId = Home.getCurrentUserId();
        // No signed-in user, or a host that is not a BaseActivity: nothing loads and the views
        // stay as they are.
        if (userId == null || !(getActivity() instanceof BaseActivity)) {
            return;
        }
        // Arguments in the order UserProfileActivity.loadGrid uses: not private, not open, not
        // compact, editable, no just-seen post.
        controller = new ProfileController((BaseActivity) getActivity(), userId, false, false, false,
                usernameText, verifiedBadge, loadingView, refreshLayout, recyclerView, true,
                null, false, null);
        loadingView.setVisibility(View.VISIBLE);
        controller.loadProfile();
    }
}
