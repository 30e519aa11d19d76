/*
 * Shows a mixed list of search results: user rows for UidItem entries and completion hint rows for
 * all other entries. getItemViewType maps the item class to 0 or 1, and onCreateViewHolder picks
 * the layout from that number. The holder records the number, so onBindViewHolder can choose the
 * branch. User rows take the username from the item when present and otherwise fetch it, using
 * usernameCache. They load photo and verified state the same way LikesAdapter does.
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

import app.models.ModelBase;
import app.models.UidItem;
import app.models.UsernameItem;

public final class SearchResultsAdapter extends RecyclerView.Adapter {

    /**
     * Read here before a username lookup. Nothing in this class adds to it.
     */
    public HashMap<String, String> usernameCache; // UserId -> Username
    public List<ModelBase> items;
    public Activity activity;
    public SimpleCallback2<String> callback;

    public SearchResultsAdapter(List<ModelBase> items, Activity activity, SimpleCallback2<String> callback) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;

        this.usernameCache = new HashMap<>();
    }

    @Override
    public int getItemViewType(final int position) {
        // UidItem gives type 0 (user row); every other ModelBase gives type 1 (hint row).
        ModelBase item = items.get(position);
        if (!(item instanceof UidItem)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {


        final SearchResultViewHolder tempholder = (SearchResultViewHolder) holder;

        ModelBase item = items.get(position);

        // Branching on the type stored in the holder, not the item, works because RecyclerView
        // only binds an item to a holder created for that item's view type.
        if (tempholder.viewType == 1) {

            // search completion hints

            UsernameItem usernameItem = (UsernameItem) item;

            // Hint rows need every non-UidItem entry to be a UsernameItem, since the item is cast
            // to that type.
            final String username = usernameItem.getUsername();

            tempholder.userName.setText(username);
            tempholder.itemView.setOnClickListener(new HintClickListener(username));
            // The delete listener captures the position at bind time.
            tempholder.hintDelete.setOnClickListener(new HintDeleteClickListener(this, position));

        } else {

            // user item

            UidItem uidItem = (UidItem) item;

            final String username = uidItem.getUsername();
            final String userId = uidItem.getUid();

            // A username carried by the item skips the cache and the database lookup entirely.
            if (username != null) {
                // use the username from the object instead of loading it from firebase

                tempholder.userName.setBackgroundResource(0);
                tempholder.userName.setText(username);
                tempholder.fullName.setBackgroundResource(0);
                tempholder.fullName.setText(username);

            } else {
                // load username from firebase

                if (usernameCache.containsKey(userId)) {

                    // username is cached
                    tempholder.userName.setBackgroundResource(0);
                    // In the lookup branch only userName gets the cached name or placeholder;
                    // fullName is left as the layout or an earlier bind set it.
                    tempholder.userName.setText(usernameCache.get(userId));

                } else {
                    // username is not yet cached

                    tempholder.userName.setText("                             ");
                    // Blank text over a bar drawable marks the name as loading.
                    tempholder.userName.setBackgroundResource(R.drawable.text_init_bar_nostroke);

                }

                // The lookup runs on every bind without a carried username, even when the cache
                // already has the name.
                android.support.v4.media.b_2.b("Users", userId, "username").addListenerForSingleValueEvent(new SearchUsernameListener(this, tempholder, userId));
            }


            // username may be null here when the name is being fetched.
            tempholder.itemView.setOnClickListener(new SearchProfileClickListener(this, username, userId));

            // Photo and verified state are fetched for every user row, whether or not a username
            // was carried.
            Home.getRootReference().child("Users").child(userId).child("profilePhoto").addListenerForSingleValueEvent(new SearchProfilePhotoListener(this, tempholder));

            Home.getRootReference().child("verifiedusers").child(userId).addListenerForSingleValueEvent(new SearchVerifiedBadgeListener(tempholder)); // check verified
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        SearchResultViewHolder holder;

        // Type 0 inflates the user layout; any other value inflates the hint layout.
        if (viewType == 0) {

            View view = LayoutInflater.from(activity).inflate(R.layout.user_search_items, viewGroup, false);
            holder = new SearchResultViewHolder(view, viewType);

        } else {

            View view = LayoutInflater.from(activity).inflate(R.layout.search_completion_hints, viewGroup, false);
            holder = new SearchResultViewHolder(view, viewType);
        }

        return holder;

    }

    public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

        public TextView userName, fullName;
        public CircleImageView avatar;
        public ImageView verifiedBadge;
        /**
         * Set once at creation from onCreateViewHolder's viewType and read by onBindViewHolder to
         * choose the branch.
         */
        public int viewType;
        public View hintDelete;


        /**
         * Both layouts go through the same lookups. Any id a layout lacks leaves its field null,
         * so each branch must use only the views its layout has.
         */
        public SearchResultViewHolder(@NonNull View itemView, int _viewType) {
            super(itemView);

            viewType = _viewType;

            userName = itemView.findViewById(R.id.userName);
            fullName = itemView.findViewById(R.id.fullName);

            avatar = itemView.findViewById(R.id.user_img);

            verifiedBadge = itemView.findViewById(R.id.verified);

            hintDelete = itemView.findViewById(R.id.hint_deletehint);
        }


    }
}
