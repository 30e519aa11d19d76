package com.evrovan.media.odomamedia.stories;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.DownloadHelper2;
import app.feed.FollowingFragment;
import app.imageloader.ActivityHelper;
import app.models.Story;
import app.stories.OpenProfileClickListener;
import app.ui.binding.StoryBinding;
import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Plays one user's stories of the last 24 hours, one image after the other under timed bars.
 * Extras: "userid" (whose stories) and "adapterindex" (that user's place in the feed's story
 * row: when the stories end, the next user's follow).
 */
public class StoryActivity extends BaseActivity implements StoriesProgressView.StoriesListener {
    /** How long one story stays on screen. */
    public static final long STORY_DURATION = 5000L;
    /** A story is shown for 24 hours after it was posted. */
    public static final long STORY_LIFETIME = 86400000L;

    /** The story ring that opened the viewer; it is shown as seen when the stories end. */
    public static View t;

    public StoryBinding binding;
    public String userId;
    public int adapterIndex;
    /**
     * Only the stories of the user being played, oldest first; they are replaced on each load.
     */
    public List<Story> stories = new ArrayList<>();
    public int position;
    /** The image of the story on screen, for Glide, and the media a download saves. */
    public String imageUri;
    public String currentMedia;
    /** The first bar starts once, when the first image is shown. */
    public boolean storiesStarted;
    /**
     * Registered while the field is initialised, because registerForActivityResult must run before
     * the activity starts. The download runs only when permission is granted and a story is on
     * screen.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted && currentMedia != null) {
                    DownloadHelper2.startDownload(this, currentMedia, true, null);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = getIntent().getStringExtra("userid");
        // -1 means the viewer was not opened from the feed's row, so no next user follows.
        adapterIndex = getIntent().getIntExtra("adapterindex", -1);
        // Without a user there is nothing to play.
        if (userId == null) {
            finish();
            return;
        }
        binding.closeButton.setOnClickListener(v -> finish());
        binding.profileImage.setOnClickListener(new OpenProfileClickListener(this));
        binding.usernameText.setOnClickListener(new OpenProfileClickListener(this));
        // A tap on the image moves on to the next story.
        binding.storyImage.setOnClickListener(v -> skipStory(false));
        binding.storiesProgressView.setStoriesListener(this);
        binding.storiesProgressView.setStoryDuration(STORY_DURATION);
        // Name and photo load separately from the stories; if that read fails, the header stays as
        // it is.
        Home.getRootReference().child("Users").child(userId).addListenerForSingleValueEvent(new UserListener(this));
        loadStories();
    }

    /** Reads the user's stories, keeps those of the last 24 hours and shows the oldest first. */
    public void loadStories() {
        Home.getRootReference().child("Story").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // For example, now minus 86,400,000 ms: a story posted 25 hours ago fails the
                // test, one posted 23 hours ago passes.
                long since = System.currentTimeMillis() - STORY_LIFETIME;
                // Cleared so that a load for the next user does not keep the previous user's
                // stories.
                stories.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Story story = child.getValue(Story.class);
                    // Stories without a numeric timestamp are dropped, which also keeps the (Long)
                    // casts in the sort from failing.
                    if (story != null && story.getTimestamp() instanceof Long && (Long) story.getTimestamp() > since) {
                        stories.add(story);
                    }
                }
                Collections.sort(stories, (a, b) -> Long.compare((Long) a.getTimestamp(), (Long) b.getTimestamp()));
                // No recent stories: the viewer closes, also after it has moved on to the next
                // user.
                if (stories.isEmpty()) {
                    ToastUsus.show(StoryActivity.this, getString(R.string.story_none));
                    finish();
                    return;
                }
                // Reset so the bars for the new set start with their first shown image.
                storiesStarted = false;
                binding.storiesProgressView.setStoriesCount(stories.size());
                showStory(0);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ToastUsus.showErrorToast(StoryActivity.this);
                finish();
            }
        });
    }

    /** Loads story i into the image; StoryImageLoadCallback starts the bars and wires the buttons. */
    public void showStory(int index) {
        position = index;
        Story story = stories.get(index);
        imageUri = story.getImageurl();
        currentMedia = story.getImageurl();
        binding.progressBar.setVisibility(View.VISIBLE);
        // Viewing your own stories records no view. The value is keyed by the viewer's id, so
        // repeat views write the same entry.
        if (!userId.equals(Home.getCurrentUserId()) && Home.getCurrentUserId() != null) {
            Home.getRootReference().child("StoryInteraction").child(story.getStoryid())
                    .child("Views").child(Home.getCurrentUserId()).setValue(true);
        }
        // A story without an image is skipped; its view was already recorded above.
        if (TextUtils.isEmpty(imageUri)) {
            skipStory(true);
            return;
        }
        ActivityHelper.load(this, new com.applovin.exoplayer2.dispatch.MultiTargetCallback(this, story, 5));
    }

    /** Leaves the story on screen for the next one, also when its image failed to load. */
    public void skipStory(boolean failed) {
        // Nothing to skip before the stories have loaded.
        if (stories.isEmpty()) return;
        storiesStarted = true;
        binding.storiesProgressView.skip();
    }

    @Override
    public void onNext() {
        // After the last story nothing is shown here; onComplete handles the end.
        if (position + 1 < stories.size()) {
            showStory(position + 1);
        }
    }

    /** After the last story: the next user's stories in the feed's row, else the viewer closes. */
    @Override
    public void onComplete() {
        if (t != null) {
            t.setBackgroundResource(R.drawable.kreis_story_gesehen);
        }
        List<String> row = FollowingFragment.storyIds;
        // Moves on only when opened from the row and another user follows. For example, index 2 in
        // a row of 4 goes to index 3; index 3 closes the viewer.
        if (adapterIndex >= 0 && row != null && adapterIndex + 1 < row.size()) {
            adapterIndex++;
            userId = row.get(adapterIndex);
            // The ring that opened the viewer belonged to the previous user, so the next
            // completion marks none.
            t = null;
            Home.getRootReference().child("Users").child(userId).addListenerForSingleValueEvent(new UserListener(this));
            loadStories();
            return;
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.storiesProgressView.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bars resume only once started; before that the first image has not been shown.
        if (storiesStarted) binding.storiesProgressView.resume();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) binding.storiesProgressView.destroy();
        // The static ring must not outlive the viewer, so the reference to the view is dropped.
        t = null;
        super.onDestroy();
    }

    /** Shows the story owner's username and profile photo. */
    public static final class UserListener implements ValueEventListener {
        public final StoryActivity outer;

        public UserListener(StoryActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // A missing user leaves the header empty.
            if (!snapshot.exists()) return;
            Object username = snapshot.child("username").getValue();
            // The username is read as any type; a missing one shows as "-".
            outer.binding.usernameText.setText(username == null ? "-" : username.toString());
            String photo = snapshot.child("profilePhoto").getValue(String.class);
            if (!TextUtils.isEmpty(photo)) {
                ActivityHelper.load(outer, new com.applovin.exoplayer2.a.f0_2(this, photo, 2));
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    }
}
