/*
 * RecyclerView adapter for the list of muted users and groups. Each row is inflated from
 * layout_muted_user and bound from one ChatParticipant: the temp-muted and group hints are
 * toggled, the display name is fetched from the database after binding, non-group rows open a
 * profile on click, and the delete button starts an unmute. The list object is shared with
 * UnmuteClickListener, which removes entries from it and refreshes the adapter.
 */
package accounts.switching;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.ChatParticipant;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import java.util.List;

public final class MutedUsersAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; getItemCount reads its size, so removing an entry here and notifying the
     * adapter drops the row.
     */
    public List<ChatParticipant> mutedUsers;
    /**
     * Used to inflate rows, read strings and start activities from the row listeners.
     */
    public Context context;
    /**
     * Passed to the toasts shown after an unmute.
     */
    public Activity activity;

    public MutedUsersAdapter(Context context, Activity activity, List<ChatParticipant> mutedUsers) {
        this.context = context;
        this.mutedUsers = mutedUsers;
        this.activity = activity;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.layout_muted_user, parent, false);
        return new MutedUserViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder tempViewHolder, int position) {
        MutedUserViewHolder holder = (MutedUserViewHolder) tempViewHolder;

        final ChatParticipant muteData = mutedUsers.get(position);

        String uid = muteData.getUid();
        boolean tempMuted = muteData.isTempMuted();
        boolean group = muteData.isGroup();

        if (tempMuted) {
            holder.tempMutedHint.setVisibility(View.VISIBLE);
        } else {
            holder.tempMutedHint.setVisibility(View.GONE);
        }

        if (group) {
            holder.groupHint.setVisibility(View.VISIBLE);
        } else {
            holder.groupHint.setVisibility(View.GONE);
        }

        if (group) {
            // Group names come from ChatGruppen/uid/Infos/Name; the read is one-shot and fills the
            // row text only when it returns, so until then the row keeps whatever text it had.
            Home.getRootReference().child("ChatGruppen").child(uid).child("Infos").child("Name").addListenerForSingleValueEvent(new GroupNameListener(holder, uid));
        } else {
            android.support.v4.media.b_2.b("Users", uid, "username").addListenerForSingleValueEvent(new UsernameListener(holder, uid));
        }

        // Group rows get no profile click. A recycled row has any earlier click listener cleared.
        if (!group) {
            holder.wrapView.setOnClickListener(new OpenProfileClickListener(this, uid));
        } else {
            holder.wrapView.setOnClickListener(null);
        }

        // The row's position is fixed into the listener at bind time; UnmuteClickListener calls
        // notifyDataSetChanged after a removal, which rebinds every row with fresh positions.
        holder.deleteButton.setOnClickListener(new UnmuteClickListener(this, tempMuted, uid, group, position));

    }

    @Override
    public final int getItemCount() {
        return this.mutedUsers.size();
    }

    public final class MutedUserViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public ImageView deleteButton;
        public View wrapView;
        public View tempMutedHint;
        public View groupHint;

        public MutedUserViewHolder(@NonNull View wrapView) {
            super(wrapView);
            this.usernameView = (TextView) wrapView.findViewById(R.id.username);
            this.deleteButton = (ImageView) wrapView.findViewById(R.id.delete);
            this.wrapView = wrapView.findViewById(R.id.wrap_everything);
            this.tempMutedHint = wrapView.findViewById(R.id.tempMutedHint);
            this.groupHint = wrapView.findViewById(R.id.groupHint);
        }
    }
}
