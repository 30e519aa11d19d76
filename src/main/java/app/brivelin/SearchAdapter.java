/*
 * Binds search results of two kinds, hint rows and user rows, with user rows filled from the
 * realtime database under Users/<id>. Usernames and full names go into two static maps that every
 * adapter instance shares; UsernameListener and FullNameListener fill them, so a user bound again
 * shows both at once. Profile photos and verified status are read again on every bind. Clicking a
 * user row opens that user's profile.
 */
package app.brivelin;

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

import app.searchitems.HintItem;
import app.searchitems.SearchItem;
import app.searchitems.UserItem;

public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Context context;
    /**
     * Both caches are keyed by user id and hold String values. Being static, they outlive any one
     * adapter, and the constructor creates each only while it is still null.
     */
    public static HashMap usernameCache;
    public static HashMap fullNameCache;
    public List<SearchItem> items;

    /**
     * Holds the views of both row layouts. viewType records which layout was inflated, and
     * onBindViewHolder branches on it.
     */
    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public TextView userNameView;
        public TextView fullNameView;
        public CircleImageView avatarView;
        public ImageView verifiedView;
        public View hintView;

        public ResultViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            viewType = type;
            userNameView = itemView.findViewById(R.id.userName);
            fullNameView = itemView.findViewById(R.id.fullName);
            avatarView = itemView.findViewById(R.id.user_img);
            verifiedView = itemView.findViewById(R.id.verified);
            hintView = itemView.findViewById(R.id.hint_deletehint);
        }
    }

    public SearchAdapter(Context ctx, List<SearchItem> items, Activity act) {
        this.context = ctx;
        this.items = items;
        this.activity = act;

        if (usernameCache == null) {
            usernameCache = new HashMap();
        }
        if (fullNameCache == null) {
            fullNameCache = new HashMap();
        }
    }

    /**
     * Any item that is not a HintItem gets type 0, so every such item must be a UserItem for the
     * cast in onBindViewHolder to succeed.
     */
    @Override
    public int getItemViewType(int position) {
        SearchItem item = (SearchItem) items.get(position);
        if (!(item instanceof HintItem)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultHolder = (ResultViewHolder) holder;

        // Hint rows get nothing bound here.
        boolean isHint = resultHolder.viewType == 1;
        if (!isHint) {
            boolean isUser = resultHolder.viewType == 0;
            if (isUser) {
                String userid = ((UserItem) items.get(position)).userId;

                // The listener captures this row's id, so a recycled holder gets a fresh listener
                // on each bind.
                resultHolder.itemView.setOnClickListener(new UserProfileClickListener(this, userid));

                // Load profile photo
                Home.getRootReference()
                        .child("Users")
                        .child(userid)
                        .child("profilePhoto")
                        .addListenerForSingleValueEvent(new ProfilePhotoListener(this, resultHolder));

                // Loads username -> sets it into resultHolder.userNameView, with background cleared
                if (usernameCache.containsKey(userid)) {
                    resultHolder.userNameView.setBackgroundResource(0);
                    String userName = (String) usernameCache.get(userid);
                    resultHolder.userNameView.setText(userName);
                } else {
                    // On a cache miss, the row shows a run of spaces over a placeholder bar until
                    // UsernameListener clears the background and sets the name. If the node is
                    // missing or the read is cancelled, the placeholder stays.
                    resultHolder.userNameView.setText("                             ");
                    resultHolder.userNameView.setBackgroundResource(R.drawable.text_init_bar_nostroke);

                    Home.getRootReference()
                            .child("Users")
                            .child(userid)
                            .child("username")
                            .addListenerForSingleValueEvent(new UsernameListener(resultHolder, userid));
                }

                // Loads full name -> sets it into resultHolder.fullNameView, with background cleared
                if (fullNameCache.containsKey(userid)) {
                    resultHolder.fullNameView.setBackgroundResource(0);
                    CharSequence fullName = (CharSequence) fullNameCache.get(userid);
                    resultHolder.fullNameView.setText(fullName);
                } else {
                    // Same placeholder scheme, resolved by FullNameListener.
                    resultHolder.fullNameView.setText("                             ");
                    resultHolder.fullNameView.setBackgroundResource(R.drawable.text_init_bar_nostroke);

                    Home.getRootReference()
                            .child("Users")
                            .child(userid)
                            .child("fullName")
                            .addListenerForSingleValueEvent(new FullNameListener(resultHolder, userid));
                }

                //load user verified status
                android.support.v4.media.session.d_2.a("verifiedusers", userid).addListenerForSingleValueEvent(new VerifiedListener(resultHolder));

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;

        // Type 0 gets the user row layout; every other value, which getItemViewType only ever sets
        // to 1, gets the hint layout.
        if(viewType == 0){
            view = LayoutInflater.from(context)
                    .inflate(R.layout.user_search_items, parent, false);
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_discover_text_search_frag, parent, false);
        }

        return new ResultViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
