/*
 * Labels the two pager tabs with a title and a compact count taken from the FollowersFollowing
 * screen: tab 0 shows followers and tab 1 shows following.
 */
package app.follow2;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrovan.media.odomamedia.profile.followerfollowing.FollowersFollowing;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.StringUtils;
import app.util.CompactNumberFormat;

public final class FollowersTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final FollowersFollowing following;

    public FollowersTabConfigurator(FollowersFollowing following) {
        this.following = following;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // With no screen, the tabs keep their default text.
        if (following == null) return;

        // Positions other than 0 and 1 are left untouched.
        switch (position) {
            case 0:
                // The label is the localized title, two spaces, then the formatted count, and the
                // whole string passes through padWithNbsp.
                String followers = CompactNumberFormat.formatDecimal(following.followersCount);
                tab.setText(StringUtils.padWithNbsp(following.getString(R.string.followers) + "  " + followers));
                break;
            case 1:
                String following2 = CompactNumberFormat.formatDecimal(following.followingCount);
                tab.setText(StringUtils.padWithNbsp(following.getString(R.string.following) + "  " + following2));
                break;
        }
    }
}
