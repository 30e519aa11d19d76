/*
 * Feeds the follow-request list shown in notifications; each item is a requester's user id. Each
 * bound row starts one-time database reads for the username, the verified flag and the profile
 * photo, and their listeners fill the row's views later. The row buttons get
 * RemoveFollowRequestClick and AcceptFollowRequestClick, which edit items, call
 * notifyDataSetChanged and show emptyView when the list empties. Usernames are looked up in a
 * static cache shared by every adapter instance.
 */
package app.follow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public final class FollowRequestAdapter extends RecyclerView.Adapter {

    /**
     * Requester user ids in display order. The click handlers remove entries from this list
     * directly by position.
     */
    public List<String> items;
    public Activity activity;
    public View emptyView;

    /**
     * Static map from user id to username, created by the first adapter and kept for later
     * instances. It is raw-typed, so values are cast to String on read.
     */
    public static HashMap usernameCache;

    public FollowRequestAdapter(Activity activity, List<String> items, View emptyView) {
        this.items = items;
        this.activity = activity;
        this.emptyView = emptyView;

        if (usernameCache == null) {
            usernameCache = new HashMap();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowRequestHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_follow_request, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowRequestHolder hold = (FollowRequestHolder) holder;
        String userId = items.get(position);

        // A cached name is shown at once, and the whole row then opens that user's profile. The
        // cached username goes to OpenProfileClick as its second argument and the id as its third.
        if (usernameCache.containsKey(userId)) {
            hold.usernameView.setBackgroundResource(0);
            String username = (String) usernameCache.get(userId);
            hold.usernameView.setText(username);

            hold.itemView.setOnClickListener(new OpenProfileClick(this, username, userId));
        } else {
            // Without a cached name, a blank run of spaces over a bar drawable holds the row's
            // width until CommentTextBinder gets the username read below. No row click listener is
            // set in this branch.
            hold.usernameView.setText("                             ");
            hold.usernameView.setBackgroundResource(R.drawable.text_init_bar_nostroke);

            Home.getRootReference().child("Users").child(userId).child("username")
                    .addListenerForSingleValueEvent(new CommentTextBinder(this, hold, userId));
        }

        android.support.v4.media.session.d_2.a("verifiedusers", userId)
                .addListenerForSingleValueEvent(new CommentVisibilityListener(hold));

        Home.getRootReference().child("Users").child(userId).child("profilePhoto")
                .addListenerForSingleValueEvent(new ProfilePhotoListener(this, hold));

        // Both buttons capture the position from this bind, and the handlers later remove that
        // index from items.
        hold.deleteButton.setOnClickListener(new RemoveFollowRequestClick(this, userId, position));

        hold.acceptButton.setOnClickListener(new AcceptFollowRequestClick(this, userId, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FollowRequestHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public CircleImageView avatarView;
        public ImageView verifiedView;
        public Button acceptButton;
        public Button deleteButton;

        public FollowRequestHolder(@NonNull View itemView) {
            super(itemView);

            usernameView = itemView.findViewById(R.id.username);
            avatarView = itemView.findViewById(R.id.user_img);
            verifiedView = itemView.findViewById(R.id.verified);
            acceptButton = itemView.findViewById(R.id.acceptButton);
            deleteButton = itemView.findViewById(R.id.deleteButton);
        }
    }
}
