/*
 * Gathers the user-profile screen's views. inflate creates activity_user_profile with no parent,
 * and the private constructor finds fourteen child views by their profile_ ids. The screen then
 * reaches the title bar, the action buttons, the blocked hint, the pull-to-refresh list and the
 * loading spinner through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/**
 * Views of R.layout.activity_user_profile: the title bar (back, username, verified badge,
 * notification bell, reload, options menu), the action row, the blocked hint and the profile grid.
 */
public final class UserProfileBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final ImageButton backButton;
    @NonNull public final TextView usernameText;
    @NonNull public final ImageView verifiedBadge;
    @NonNull public final ImageView notificationBell;
    @NonNull public final ImageButton reloadButton;
    @NonNull public final ImageButton menuButton;
    /**
     * actionPanel is kept as its own field beside the three buttons that follow. Each button is
     * still looked up from root, so the lookups work no matter which parent holds it.
     */
    @NonNull public final LinearLayout actionPanel;
    @NonNull public final ImageButton editModeButton;
    @NonNull public final ImageButton clearProfileButton;
    @NonNull public final ImageButton toggleProfileButton;
    @NonNull public final TextView blockedHint;
    /**
     * The list is found by its own id and stored separately; it is not taken from refreshLayout's
     * children.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar loadingView;

    /**
     * Ids must be unique within the layout, because findViewById returns the first matching view
     * it finds under root.
     */
    private UserProfileBinding(@NonNull RelativeLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.profile_backButton);
        usernameText = root.findViewById(R.id.profile_usernameText);
        verifiedBadge = root.findViewById(R.id.profile_verifiedBadge);
        notificationBell = root.findViewById(R.id.profile_notificationBell);
        reloadButton = root.findViewById(R.id.profile_reloadButton);
        menuButton = root.findViewById(R.id.profile_menuButton);
        actionPanel = root.findViewById(R.id.profile_actionPanel);
        editModeButton = root.findViewById(R.id.profile_editModeButton);
        clearProfileButton = root.findViewById(R.id.profile_clearProfileButton);
        toggleProfileButton = root.findViewById(R.id.profile_toggleProfileButton);
        blockedHint = root.findViewById(R.id.profile_blockedHint);
        refreshLayout = root.findViewById(R.id.profile_refreshLayout);
        recyclerView = root.findViewById(R.id.profile_recyclerView);
        loadingView = root.findViewById(R.id.profile_loadingView);
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast to RelativeLayout runs before the constructor, so a layout with another top
        // view throws ClassCastException before any lookup.
        return new UserProfileBinding((RelativeLayout) inflater.inflate(R.layout.activity_user_profile, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
