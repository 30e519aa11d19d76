/*
 * Shows a user's followers and followings as two swipeable pages under a tab strip, with the
 * user's name as the title and a back button that closes the screen. onCreate builds the view
 * holder by hand from the inflated layout and reads the extras. It then gives the user id to
 * FollowPagerAdapter, which supplies the pages. TabLayoutMediator with FollowersTabConfigurator
 * labels the tabs and keeps them in step with the pager, so the adapter has to be set before the
 * mediator attaches and before the first page is chosen.
 */
package com.evrovan.media.odomamedia.profile.followerfollowing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.follow2.FollowPagerAdapter;
import app.follow2.FollowersTabConfigurator;
import app.ui.binding.TabPagerBinding;

/**
 * A user's followers and followings on two tabs whose labels carry the counts. Extras: "userID",
 * "username" (the title), "followersCount", "followingsCount", and "istFollowers" for the tab to
 * open on.
 */
public class FollowersFollowing extends BaseActivity {
    public TabPagerBinding binding;
    public String userId;
    public String username;
    public long followersCount;
    public long followingCount;
    public boolean showFollowers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView below then attaches the root, and the four
        // child views are looked up from that same root by id and cast to the types
        // TabPagerBinding takes.
        View root = getLayoutInflater().inflate(R.layout.activity_followers_following, null, false);
        binding = new TabPagerBinding((RelativeLayout) root,
                (ImageButton) root.findViewById(R.id.followersFollowing_backButton),
                (ViewPager2) root.findViewById(R.id.followersFollowing_viewPager),
                (TabLayout) root.findViewById(R.id.followersFollowing_tabLayout),
                (TextView) root.findViewById(R.id.followersFollowing_titleText));
        setContentView(binding.getRoot());

        userId = getIntent().getStringExtra("userID");
        username = getIntent().getStringExtra("username");
        // Missing counts read as 0, and a missing "istFollowers" opens on the followers page
        // because its default is true.
        followersCount = getIntent().getLongExtra("followersCount", 0L);
        followingCount = getIntent().getLongExtra("followingsCount", 0L);
        showFollowers = getIntent().getBooleanExtra("istFollowers", true);

        binding.titleText.setText(username);
        binding.backButton.setOnClickListener(v -> finish());
        // The adapter gets this activity and the user id, so both pages load the lists of that one
        // user.
        binding.viewPager.setAdapter(new FollowPagerAdapter(this, userId));
        // attach() requires the pager to already have its adapter, which is why the adapter is set
        // on the line above.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new FollowersTabConfigurator(this)).attach();
        // Page 0 lists the followers, page 1 the followings.
        binding.viewPager.setCurrentItem(showFollowers ? 0 : 1, false);
    }
}
