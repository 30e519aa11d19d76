/*
 * Binds a list of user ids to rows showing username, avatar and verified badge, each loaded on
 * bind through one-shot Firebase lookups. onBindViewHolder builds one listener per lookup. The
 * username listener fills usernameCache, which later binds read to show a name at once. A row
 * click goes to OpenProfileClickListener, which either hands the id to callback or opens the
 * profile screen from activity.
 */
package search;

import android.app.Activity;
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

import app.callbacks.SimpleCallback2;

public final class LikesAdapter extends RecyclerView.Adapter {

    /**
     * Only UsernameListener writes entries, and only when the user exists. Nothing here removes
     * them, so the map grows with every distinct user shown.
     */
    public HashMap<String, String> usernameCache; // UserId -> Username
    public List<String> items;
    public Activity activity;
    public SimpleCallback2<String> callback;

    public LikesAdapter(Activity activity, List<String> items) {
        this.items = items;
        this.activity = activity;
        // A null callback makes clicks open the profile screen. Because the listener reads this
        // field at click time, assigning callback later redirects clicks to it.
        this.callback = null;

        this.usernameCache = new HashMap<>();
    }

    @Override
    public int getItemViewType(final int position) {

        // Every row uses the same layout, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final UserViewHolder tempholder = (UserViewHolder) holder;
        // Each item is a user id, and the same id keys the cache and every database lookup below.
        final String userId = items.get(position);

        // username

        if (usernameCache.containsKey(userId)) {

            // username is cached
            tempholder.userName.setBackgroundResource(0);
            // The cached username fills both text views, so fullName repeats the username.
            tempholder.userName.setText(usernameCache.get(userId));
            tempholder.fullName.setBackgroundResource(0);
            tempholder.fullName.setText(usernameCache.get(userId));

        } else {
            // username is not yet cached

            tempholder.userName.setText("                             ");
            // A blank string over a bar drawable serves as a loading placeholder until
            // UsernameListener clears the background and sets the text.
            tempholder.userName.setBackgroundResource(R.drawable.text_init_bar_nostroke);
            tempholder.fullName.setText("                             ");
            tempholder.fullName.setBackgroundResource(R.drawable.text_init_bar_nostroke);

        }

        // This lookup runs on every bind, cached or not, so a cached name is refreshed.
        // UsernameListener's constructor tags userName, so only the latest bind's answer is
        // applied.
        android.support.v4.media.b_2.b("Users", userId, "username").addListenerForSingleValueEvent(new UsernameListener(this, tempholder, userId));
        // A new listener is set on every bind, so a recycled row opens the user it now shows.
        tempholder.itemView.setOnClickListener(new OpenProfileClickListener(this, userId));

        // photo and verified

        Home.getRootReference().child("Users").child(userId).child("profilePhoto").addListenerForSingleValueEvent(new ProfilePhotoListener(this, tempholder));
        // Each listener writes to this holder only while it is the holder's latest lookup, so a
        // recycled row never takes the previous user's answer.
        Home.getRootReference().child("verifiedusers").child(userId).addListenerForSingleValueEvent(new VerifiedBadgeListener(tempholder)); // check verified
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.user_search_items, viewGroup, false);
        return new UserViewHolder(view);
    }

    /**
     * Holds the views of one user_search_items row. Listeners keep a reference to it and use the
     * views' tags to tell whether their lookup is still current.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView userName, fullName;
        public CircleImageView avatar;
        public View hintDelete;
        public ImageView verifiedBadge;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            userName = itemView.findViewById(R.id.userName);
            fullName = itemView.findViewById(R.id.fullName);

            avatar = itemView.findViewById(R.id.user_img);

            verifiedBadge = itemView.findViewById(R.id.verified);

            hintDelete = itemView.findViewById(R.id.hint_deletehint);
        }
    }
}
