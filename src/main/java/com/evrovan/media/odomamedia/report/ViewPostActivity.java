/*
 * Shows a reported post to moderators and lets them delete or restore it. Both actions move the
 * post's data between the live node Photo/{postId} and a moderation copy kept under the same key.
 * reload reads the live node once and swaps in a PhotoViewFragment, which is given the owner's id
 * and a close callback only when the post exists. onPostDeleted writes the copy first and removes
 * the live node only after that write succeeds; onPostRestored does the reverse. Both finish by
 * calling reload. The delete button goes through ModerationHelper.checkDailyLimit before
 * ViewPostDeleteClick runs, and pendingAction ignores further taps while a check is open.
 */
package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.callbacks.SimpleCallback;
import app.follow.PhotoViewFragment;
import app.models.Photo;
import app.moderation.ClearPostCallback;
import app.moderation.ClearPostClickListener;
import app.moderation.ModerationHelper;
import app.moderation.ViewPostDeleteClick;
import app.moderation.ViewPostRestoreClick;

/**
 * A reported post for moderators (extra "postID"): the live post while it exists, otherwise the
 * moderation copy kept when it was deleted here; delete moves the post into that copy, restore
 * moves it back.
 */
public class ViewPostActivity extends BaseActivity {
    /** Action code of deleting a post (DELETE_POST, as PostDeleteCompleteListener logs it) under the daily limit of helper moderators. */
    public static final int ACTION_DELETE_POST = 1;

    /** The live post (Photo/id) as last read, and the moderation copy as last read. */
    public static Photo cachedPost;
    /**
     * Set from the copy each time a restore reads it, before the live node is written.
     */
    public static Photo selectedPost;

    public String postId;
    /** A delete waiting for the daily-limit check; ClearPostCallback drops it when refused. */
    public SimpleCallback pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_post);
        postId = getIntent().getStringExtra("postID");
        // Every path in this screen is built from postId, so without it the screen closes before
        // any listener is set.
        if (postId == null) {
            finish();
            return;
        }
        // Only moderators get the bar made visible; the click handlers below are set either way.
        if (Home.isAnyModerator) {
            findViewById(R.id.viewPost_moderationBar).setVisibility(View.VISIBLE);
        }
        ViewPostDeleteClick delete = new ViewPostDeleteClick(this);
        findViewById(R.id.viewPost_deleteButton).setOnClickListener(v -> {
            // A check already waiting ignores further taps, so one press cannot queue two deletes.
            if (pendingAction != null) return;
            pendingAction = new SimpleCallback() {
                @Override
                public void einfachesCallback() {
                    // Cleared before the delete runs, so the next tap is accepted again.
                    pendingAction = null;
                    delete.onClick(v);
                }
            };
            // The same object is stored and passed, so the tap guard above can tell whether a
            // check is still open.
            ModerationHelper.checkDailyLimit(this, ACTION_DELETE_POST, pendingAction, new ClearPostCallback(this));
        });
        findViewById(R.id.viewPost_restoreButton).setOnClickListener(new ViewPostRestoreClick(this));
        findViewById(R.id.viewPost_reloadButton).setOnClickListener(new ClearPostClickListener(this));
        reload(this);
    }

    /**
     * Delete and restore both use this path, so the copy and the live post share the post's key.
     */
    private static DatabaseReference copyOf(String postId) {
        return android.support.v4.media.b_2.b("WacheZentrum", "ModAktionenListe", "Posts").child(postId);
    }

    /** Reads the live post and shows it; without one, the moderation copy is shown. */
    public static void reload(ViewPostActivity activity) {
        // A closing screen is skipped so no fragment is committed into an activity on its way out.
        if (activity == null || activity.isFinishing()) return;
        Home.getRootReference().child("Photo").child(activity.postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Checked again because the read finishes later, and the user may have left in the
                // meantime.
                if (activity.isFinishing()) return;
                // Static, so this holds the last post read by any instance of this screen.
                cachedPost = snapshot.exists() ? snapshot.getValue(Photo.class) : null;
                PhotoViewFragment fragment;
                if (cachedPost != null) {
                    // With a live post, the fragment gets the owner's id and a callback that
                    // closes this screen.
                    fragment = new PhotoViewFragment(activity.postId, activity, cachedPost.getUserID(), new SimpleCallback() {
                        @Override
                        public void einfachesCallback() {
                            activity.finish();
                        }
                    });
                } else {
                    fragment = new PhotoViewFragment(activity.postId, activity);
                }
                // commitAllowingStateLoss lets the swap go through even if the activity's state
                // was saved while the read was pending, where commit would throw.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.viewPost_container, fragment).commitAllowingStateLoss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ToastUsus.showError(activity);
            }
        });
    }

    /** Moves the live post into the moderation copy, logs the action and shows the copy. */
    public static void onPostDeleted(ViewPostActivity activity) {
        if (activity == null) return;
        DatabaseReference live = Home.getRootReference().child("Photo").child(activity.postId);
        live.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // With nothing live to move, the view is just refreshed.
                if (!snapshot.exists()) {
                    reload(activity);
                    return;
                }
                // The untyped getValue() keeps the node's full raw data, not only the fields Photo
                // maps. The live node is removed only inside the success branch, so a failed write
                // leaves the post where it was.
                copyOf(activity.postId).setValue(snapshot.getValue()).addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        ToastUsus.showError(activity);
                        return;
                    }
                    live.removeValue();
                    // The action is logged under the same code the daily-limit check was given.
                    ModerationHelper.logModerationAction(ACTION_DELETE_POST, activity.postId);
                    ToastUsus.showDeleted(activity);
                    reload(activity);
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ToastUsus.showError(activity);
            }
        });
    }

    /** Moves the moderation copy back to the live post and shows it. */
    public static void onPostRestored(ViewPostActivity activity) {
        if (activity == null) return;
        DatabaseReference copy = copyOf(activity.postId);
        copy.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // With no copy there is nothing to restore, so the view only refreshes.
                if (!snapshot.exists()) {
                    reload(activity);
                    return;
                }
                selectedPost = snapshot.getValue(Photo.class);
                // Untyped again, so the restored node matches the copy field for field. The copy
                // is removed only after this write succeeds.
                Home.getRootReference().child("Photo").child(activity.postId).setValue(snapshot.getValue()).addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        ToastUsus.showError(activity);
                        return;
                    }
                    copy.removeValue();
                    ToastUsus.showDone(activity);
                    reload(activity);
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ToastUsus.showError(activity);
            }
        });
    }
}
