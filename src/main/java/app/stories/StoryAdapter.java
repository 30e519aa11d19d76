/*
 * RecyclerView adapter for the story strip, with one row per user id paired by position with a
 * seen flag. Binding a row starts Firebase single-value reads for the profile photo and username,
 * and their listeners update the row's holder when the data arrives. The signed-in user's row is
 * handed to StoryStateListener, which sets it up as "add story" or "your story". Click and
 * long-click listeners capture the user id to open the story viewer or the option menu. imageUri
 * is written by StoryStateListener's image picker.
 */
package app.stories;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import java.util.HashMap;
import java.util.List;

import app.comments.PostBinder;

public final class StoryAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    /**
     * userIds and seenFlags are read with the same index, so they must be aligned and at least as
     * long; getItemCount counts only userIds, so a shorter seenFlags throws during binding.
     */
    public List<String> userIds;
    public List<Boolean> seenFlags;
    /**
     * Set by the image-pick callback in StoryStateListener and read back when building the
     * AddStoryActivity intent.
     */
    public Uri imageUri;

    public StoryAdapter(BaseActivity context, List<String> userIds, List<Boolean> seenFlags) {
        this.activity = context;
        this.userIds = userIds;
        this.seenFlags = seenFlags;
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison uses the signed-in user id at call time, so the current user's row gets
        // type 1 (the add-story layout) and every other row gets type 2.
        if (this.userIds.get(position).equals(Home.getCurrentUserId())) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StoryViewHolder vh = (StoryViewHolder) holder;
        final String userId = this.userIds.get(position);
        // Unboxing here means a null entry in seenFlags would throw.
        boolean showSeen = this.seenFlags.get(position);

        // The photo read starts for every row, including the current user's, before the type check
        // below.
        ProfilePhotoLoadListener photoListener = new ProfilePhotoLoadListener(this, showSeen, vh);
        Home.getRootReference().child("Users").child(userId).child("profilePhoto").addListenerForSingleValueEvent(photoListener);

        // Every row gets this listener, but StoryLongClickListener acts only when the id is the
        // current user's.
        vh.itemView.setOnLongClickListener(new StoryLongClickListener(this, userId));

        // The current user's row returns here, so it gets no username binding and no
        // StoryItemClickListener; StoryStateListener installs its click handling once the
        // last-timestamp read returns.
        if (vh.viewType == 1) {
            android.support.v4.media.session.d_2.a("Story_LastTimestamp", userId).addListenerForSingleValueEvent(new StoryStateListener(this, vh, userId));
            return;
        }

        // A true flag shows storyPhoto together with usernameUnseen, and false shows the other
        // pair. The username listeners use the same flag to choose which TextView receives the
        // name.
        if (showSeen) {
            vh.storyPhoto.setVisibility(View.VISIBLE);
            vh.storyPhotoUnseen.setVisibility(View.GONE);
            vh.username.setVisibility(View.GONE);
            vh.usernameUnseen.setVisibility(View.VISIBLE);
        } else {
            vh.storyPhoto.setVisibility(View.GONE);
            vh.storyPhotoUnseen.setVisibility(View.VISIBLE);
            vh.username.setVisibility(View.VISIBLE);
            vh.usernameUnseen.setVisibility(View.GONE);
        }

        // The shared cache is created lazily here. UsernameLoadListener puts into it without a
        // null check, so this has to run before that read is started.
        if (PostBinder.usernameCache == null) {
            PostBinder.usernameCache = new HashMap<>();
        }
        // A cached name is shown at once with its placeholder background removed; the reads below
        // still run and overwrite it with the current value.
        if (PostBinder.usernameCache.containsKey(userId)) {
            vh.usernameUnseen.setBackgroundResource(0);
            vh.usernameUnseen.setText((CharSequence) PostBinder.usernameCache.get(userId));
        } else {
            // placeholder bar until the username is loaded
            vh.usernameUnseen.setText("                      ");
            vh.usernameUnseen.setBackgroundResource(R.drawable.text_init_bar_nostroke);
        }

        // The first read goes through b_2.b with these three path parts and uses
        // UsernameLoadListener, which also fills the cache and clears placeholder backgrounds. The
        // second read, built from the root reference, only sets the text.
        android.support.v4.media.b_2.b("Users", userId, "username")
                .addListenerForSingleValueEvent(new UsernameLoadListener(vh, userId, showSeen));

        Home.getRootReference()
                .child("Users")
                .child(userId)
                .child("username")
                .addListenerForSingleValueEvent(new UsernameTextListener(showSeen, vh));

        // The position is captured at bind time and forwarded as the "adapterindex" extra.
        vh.itemView.setOnClickListener(new StoryItemClickListener(this, userId, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates feedsettings, type 1 the add-story layout, and any other type the
        // regular story item.
        if (viewType == 0) {
            return new StoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.feedsettings, parent, false), viewType);
        } else if (viewType == 1) {
            return new StoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.add_story_items_new, parent, false), viewType);
        }
        return new StoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.story_items_new, parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        return userIds.size();
    }

    /**
     * Every field is looked up whatever layout was inflated, and findViewById returns null for ids
     * the layout lacks. The add-story fields are used only by StoryStateListener, which runs only
     * for type 1 rows.
     */
    public final class StoryViewHolder extends RecyclerView.ViewHolder {
        public TextView username;
        public TextView usernameUnseen;
        public ImageView storyPhoto;
        public ImageView storyPhotoUnseen;
        public TextView addStoryText;
        public ImageView addStoryPlus;
        /**
         * Kept from onCreateViewHolder so that onBindViewHolder can branch on it without calling
         * getItemViewType again.
         */
        public int viewType;

        public StoryViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            storyPhoto = itemView.findViewById(R.id.storyPhoto);
            storyPhotoUnseen = itemView.findViewById(R.id.storyPhotoUnseen);
            username = itemView.findViewById(R.id.storyUsername);
            usernameUnseen = itemView.findViewById(R.id.storyUsername_Unseen);
            addStoryText = itemView.findViewById(R.id.addstorytxt);
            addStoryPlus = itemView.findViewById(R.id.addStoryPlus);
        }
    }
}
