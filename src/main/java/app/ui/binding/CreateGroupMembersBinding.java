/*
 * Collects the views of the group members step, each found once by id in the private constructor.
 * inflate inflates the layout with no parent and requires a LinearLayout root, and getRoot returns
 * that root typed as such. The binding sets no listeners, adapters or texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Views of R.layout.activity_create_group_members. Second step of creating a group, or adding members to one: members, public switch and confirm. */
public final class CreateGroupMembersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SwitchMaterial publicSwitch;
    @NonNull
    public final ImageButton publicInfoButton;
    @NonNull
    public final ImageButton invitationInfoButton;
    @NonNull
    public final Button addMemberButton;
    /**
     * No layout manager or adapter is set here; the screen must add both before any member rows
     * appear.
     */
    @NonNull
    public final RecyclerView membersList;
    /**
     * A plain TextView found like the others; when it shows is up to the screen.
     */
    @NonNull
    public final TextView notFollowingText;
    @NonNull
    public final Button confirmButton;

    private CreateGroupMembersBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.publicSwitch = rootView.findViewById(R.id.publicSwitch);
        this.publicInfoButton = rootView.findViewById(R.id.publicInfoButton);
        this.invitationInfoButton = rootView.findViewById(R.id.invitationInfoButton);
        this.addMemberButton = rootView.findViewById(R.id.addMemberButton);
        this.membersList = rootView.findViewById(R.id.membersList);
        this.notFollowingText = rootView.findViewById(R.id.notFollowingText);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the caller installs getRoot itself.
        return new CreateGroupMembersBinding((LinearLayout) inflater.inflate(R.layout.activity_create_group_members, null, false));
    }
}
