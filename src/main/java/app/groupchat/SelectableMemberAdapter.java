/*
 * Binds a list of user ids to member rows, with a parallel list of admin flags at the same
 * indices. Each bind takes the name from nameCache if present; otherwise it shows a placeholder
 * bar and starts a single username read. It also starts reads for the photo and the verified mark
 * and sets a click listener that opens the profile. Admins additionally get a long-click listener
 * on other users' rows.
 */
package app.groupchat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView-Adapter für die Mitgliederliste einer Gruppe.
 * Zeigt Username, Avatar, Verifiziert-Markierung und optionale Admin-Markierung an.
 */
public final class SelectableMemberAdapter extends RecyclerView.Adapter {

    /**
     * Holds user ids rather than display names, and its size is the item count.
     */
    public List<String> usernames;
    /**
     * Must be at least as long as usernames; a value of 1 marks that row's user as an admin.
     */
    public List<Integer> adminFlags;
    public Context context;
    public Activity activity;
    public String currentUserId;
    /**
     * Decides whether long-click listeners are attached to other members' rows.
     */
    public boolean isAdmin;
    /**
     * Keyed by user id. Its values are set as text in both name views, so they are cast to
     * CharSequence.
     */
    public HashMap nameCache;

    public SelectableMemberAdapter(Context context, List<String> usernames, List<Integer> adminFlags, Activity activity, boolean isAdmin, String currentUserId) {
        this.context = context;
        this.usernames = usernames;
        this.adminFlags = adminFlags;
        this.activity = activity;
        this.currentUserId = currentUserId;
        this.isAdmin = isAdmin;
        this.nameCache = new HashMap();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_group_list, parent, false);
        return new SelectableMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SelectableMemberViewHolder mHolder = (SelectableMemberViewHolder) holder;
        final String userID = usernames.get(position);

        boolean thisIsAdmin = false;
        // Rows are reused, so both branches set the admin visibility explicitly. INVISIBLE, unlike
        // GONE, keeps the hint's space in the layout.
        if (adminFlags.get(position) == 1) {
            thisIsAdmin = true;
        }

        if (userID != null) {
            if (thisIsAdmin) {
                mHolder.adminHint.setVisibility(View.VISIBLE);
                mHolder.adminHintSeparator.setVisibility(View.VISIBLE);
            } else {
                mHolder.adminHint.setVisibility(View.INVISIBLE);
                mHolder.adminHintSeparator.setVisibility(View.INVISIBLE);
            }

            // A cached name clears the placeholder background, which a reused row may still carry
            // from an earlier bind.
            if (nameCache.containsKey(userID)) {
                mHolder.userName.setBackgroundResource(0);
                mHolder.fullName.setBackgroundResource(0);
                mHolder.userName.setText((CharSequence) nameCache.get(userID));
                mHolder.fullName.setText((CharSequence) nameCache.get(userID));
            } else {
                // The run of spaces gives the placeholder bar a width while the name loads.
                mHolder.userName.setText("                             ");
                mHolder.fullName.setText("                             ");
                mHolder.userName.setBackgroundResource(R.drawable.text_init_bar);
                mHolder.fullName.setBackgroundResource(R.drawable.text_init_bar);

                // The listener receives this adapter, the holder and the id, for use when the
                // username arrives.
                Home.getRootReference()
                        .child("Users")
                        .child(userID)
                        .child("username")
                        .addListenerForSingleValueEvent(new MemberStatusListener(this, mHolder, userID));
            }

            // The photo is read on every bind, whether the name was cached or not.
            android.support.v4.media.b_2.b("Users", userID, "profilePhoto")
                    .addListenerForSingleValueEvent(new MemberAvatarListener(this, mHolder));

            mHolder.itemView.setOnClickListener(new OpenProfileClickListener(this, userID));

            // The own-user check compares against Home.getCurrentUserId(), not the currentUserId
            // field. In the other branch, null removes a long-click listener left on a reused row.
            if (isAdmin && !userID.equals(Home.getCurrentUserId())) {
                mHolder.itemView.setOnLongClickListener(new MemberOptionsLongClickListener(this, userID, position, mHolder));
            } else {
                mHolder.itemView.setOnLongClickListener(null);
            }

            android.support.v4.media.session.d_2.a("verifiedusers", userID)
                    .addListenerForSingleValueEvent(new VisibilityListener(mHolder));
        }
    }

    @Override
    public int getItemCount() {
        return usernames.size();
    }

    /** ViewHolder für ein einzelnes Mitglied in der Liste. */
    public final class SelectableMemberViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView fullName;
        public CircleImageView profileImage;
        public ImageView verifiedBadge;
        public View adminHint;
        public View adminHintSeparator;

        public SelectableMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            fullName = itemView.findViewById(R.id.fullName);
            profileImage = itemView.findViewById(R.id.user_img);
            verifiedBadge = itemView.findViewById(R.id.verified);
            adminHint = itemView.findViewById(R.id.adminHint);
            adminHintSeparator = itemView.findViewById(R.id.adminHint_trenner);
        }
    }
}
