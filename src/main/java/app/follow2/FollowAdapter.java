/*
 * Binds a list of user ids to follower or following rows. Each row's username, full name, verified
 * badge and photo are filled from the realtime database through one-shot value listeners.
 * Usernames and full names go into static maps that UserNameListener and FullNameListener fill, so
 * rows bound later skip those fetches. Rows show a blank placeholder bar until their text arrives.
 * On the signed-in user's own lists, each row also gets a Remove or Following button whose
 * listener deletes the relation and drops the row from `users`.
 */
package app.follow2;

import android.app.Activity;
import android.content.Context;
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

public final class FollowAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the fragment hands to its loader; RemoveFollowerClickListener and
     * UnfollowClickListener remove entries from it in place.
     */
    public List<String> users;
    public Context context;
    public View view;
    public Activity activity;
    public boolean isFollowers;
    /**
     * Owner of the list being shown, compared with the signed-in user to decide whether rows get
     * an action button.
     */
    public String currentUserId;
    /**
     * Static, so every adapter instance shares one map from user id to username, filled by
     * UserNameListener; fullNameCache works the same way for FullNameListener.
     */
    public static HashMap usernameCache;
    public static HashMap fullNameCache;

    public FollowAdapter(Context context, List<String> users, Activity activity, boolean isFollowers, View view,
                         String currentUserId) {
        this.context=context;
        this.users = users;
        this.activity = activity;
        this.isFollowers = isFollowers;
        this.view = view;
        this.currentUserId = currentUserId;

        // Created only when absent, so building another adapter keeps the names already cached.
        if(usernameCache == null){
            usernameCache = new HashMap();
        }
        if(fullNameCache == null){
            fullNameCache = new HashMap();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final String
                userId = users.get(position);

        // getItemViewType returns 1 for every position, so only this branch does any work; types 0
        // and 2 bind nothing.
        switch (itemViewHolder.viewType) {
            case 1:
                // Cache hit: clear the loading bar and wire the profile click at once. The
                // listener takes the username before the id.
                if(usernameCache.containsKey(userId)){
                    itemViewHolder.userName.setBackgroundResource(0);

                    String text = (String) usernameCache.get(userId);
                    itemViewHolder.userName.setText(text);
                    itemViewHolder.itemView.setOnClickListener(new ProfileOpenClickListener(this, text, userId));
                } else {
                    // Cache miss: the run of spaces gives the TextView width so the bar drawable
                    // shows as a placeholder, until UserNameListener sets the text and clears the
                    // background.
                    itemViewHolder.userName.setText("                             ");
                    itemViewHolder.userName.setBackgroundResource(R.drawable.text_init_bar_nostroke);
                    Home.getRootReference().child("Users").child(userId).child("username").addListenerForSingleValueEvent(new UserNameListener(this, itemViewHolder, userId));
                }

                if(fullNameCache.containsKey(userId)){
                    itemViewHolder.fullName.setBackgroundResource(0);
                    itemViewHolder.fullName.setText((CharSequence) fullNameCache.get(userId));
                } else {
                    itemViewHolder.fullName.setText("                             ");
                    itemViewHolder.fullName.setBackgroundResource(R.drawable.text_init_bar_nostroke);
                    Home.getRootReference().child("Users").child(userId).child("fullName").addListenerForSingleValueEvent(new FullNameListener(itemViewHolder, userId));
                }

                // The badge and photo have no cache and are fetched again on every bind.
                android.support.v4.media.session.d_2.a("verifiedusers", userId).addListenerForSingleValueEvent(new VerifiedListener(itemViewHolder));

                Home.getRootReference().child("Users").child(userId).child("profilePhoto").addListenerForSingleValueEvent(new ProfilePhotoListener(this, itemViewHolder));

                // Action buttons appear only on the signed-in user's own lists. Elsewhere the
                // button is set to GONE on each bind, so a recycled row does not keep an earlier
                // button.
                if(currentUserId.equals(Home.getCurrentUserId())) {
                    itemViewHolder.actionButton.setVisibility(View.VISIBLE);
                    if (isFollowers) {
                        itemViewHolder.actionButton.setText(R.string.Remove);
                        // The position is captured at bind time and later used as the index to
                        // remove from `users`.
                        itemViewHolder.actionButton.setOnClickListener(new RemoveFollowerClickListener(this, userId, position));
                    } else {
                        itemViewHolder.actionButton.setText(R.string.following);
                        itemViewHolder.actionButton.setOnClickListener(new UnfollowClickListener(this, userId, position));
                    }
                } else {
                    itemViewHolder.actionButton.setVisibility(View.GONE);
                }
                break;
            case 0:
                break;
            case 2:
                break;
        }




    }


    /**
     * Type 2 inflates a different layout; every other type, including unknown ones, uses the
     * standard row. The holder records the type so onBindViewHolder can branch on it.
     */
    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View itemView;

        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.following_follower_item, parent, false);
                vh = new ItemViewHolder(itemView, viewType);
                break;
            case 0:
                itemView = LayoutInflater.from(context).inflate(R.layout.following_follower_item, parent, false);
                vh = new ItemViewHolder(itemView, viewType);
                break;
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.following_follower_item_x_more, parent, false);
                vh = new ItemViewHolder(itemView, viewType);
                break;
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.following_follower_item, parent, false);
                vh = new ItemViewHolder(itemView, viewType);
                break;
        }

        return vh;
    }

    /**
     * Looks up the row's child views once per inflated layout. findViewById returns null for any
     * id absent from that layout.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView userName;
        public TextView fullName;
        public CircleImageView userImage;
        public ImageView verifiedBadge;
        public Button actionButton;

        public int viewType;

        public ItemViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;
            this.userName = itemView.findViewById(R.id.userName);
            this.fullName = itemView.findViewById(R.id.fullName);
            this.userImage = itemView.findViewById(R.id.user_img);
            this.verifiedBadge = itemView.findViewById(R.id.verified);
            this.actionButton = itemView.findViewById(R.id.actionButton);
        }
    }

    /**
     * Returns 1 for every position, so every row is inflated and bound as a standard user row.
     */
    @Override
    public int getItemViewType(int position) {
        final String
                userId = users.get(position);
        int viewType = 1;

        return viewType;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
