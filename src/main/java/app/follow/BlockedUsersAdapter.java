/*
 * Lists user ids in a RecyclerView, one row each. Each bound row starts a one-time read of that
 * user's name, which UsernameValueListener fills in later. The row also gets two click handlers:
 * the row itself opens the profile and the delete icon asks to unblock the user. Both handlers
 * receive this adapter to reach its context, activity and manager.
 */
package app.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovan.media.odomamedia.settings.ManageBlockedUsers;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class BlockedUsersAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Context context;
    public java.util.List<String> userIds;
    public BaseActivity activity;
    public ManageBlockedUsers manager;

    public BlockedUsersAdapter(Context context, BaseActivity activity, java.util.List<String> userIds, ManageBlockedUsers manager) {
        super();
        this.context = context;
        this.userIds = userIds;
        this.activity = activity;
        this.manager = manager;
    }

    @androidx.annotation.NonNull
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull android.view.ViewGroup parent, int viewType) {
        // Rows reuse the muted-user layout; attachToRoot is false because the RecyclerView adds
        // the view itself.
        return new BlockedUserViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_muted_user, parent, false));
    }

    @Override
    public final void onBindViewHolder(@androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        BlockedUserViewHolder holder2 = (BlockedUserViewHolder) holder;
        String foundUserId = userIds.get(position);
        // The read is not awaited; the listener sets the name whenever the data arrives.
        android.support.v4.media.b_2.b("Users", foundUserId, "username").addListenerForSingleValueEvent(new UsernameValueListener(holder2));
        holder2.wrapper.setOnClickListener(new OpenProfileClickListener(this, foundUserId));
        // The position is captured at bind time and is later used by UnblockUserClickListener to
        // remove the entry.
        holder2.delete.setOnClickListener(new UnblockUserClickListener(this, position, foundUserId));
    }

    @Override
    public final int getItemCount() {
        // The count follows the list's current size; changes to the list show on screen only after
        // a notify call.
        return userIds.size();
    }

    /**
     * Finds the row's views once per inflated row, so binding does not search the view tree again.
     */
    public final class BlockedUserViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView username;
        public ImageView delete;
        public View wrapper;
        public View tempHint;
        public View groupHint;

        public BlockedUserViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            this.username = itemView.findViewById(R.id.username);
            this.delete = itemView.findViewById(R.id.delete);
            this.wrapper = itemView.findViewById(R.id.wrap_everything);
            this.tempHint = itemView.findViewById(R.id.tempMutedHint);
            this.groupHint = itemView.findViewById(R.id.groupHint);
        }
    }
}
