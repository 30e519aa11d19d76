/*
 * Reacts to a one-value boolean snapshot for a post's author by showing or hiding that author's
 * follow icon. A missing or false value shows the icon. Tapping it calls ImageCache.followUser,
 * and on success the icon locks, turns into a check mark, bounces, and fades out. A true value
 * hides the icon, and a cancelled read also hides it so the button never shows on an unknown
 * state.
 */
package app.comments;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.cache.ImageCache;

public final class LikeStateListener implements ValueEventListener {

    public final PostBinder post;

    public LikeStateListener(PostBinder post) {
        this.post = post;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
        post.followIcon.setVisibility(View.GONE);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {

        // A missing node is treated like false, so the follow button is offered in either case.
        if (!snapshot.exists() || !snapshot.getValue(Boolean.class)) {
            post.followIcon.setVisibility(View.VISIBLE);
            post.followIcon.setClickable(true);

            post.followIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs only when followUser invokes it. Disabling the icon first stops a
                    // second tap from sending another follow request.
                    SimpleCallback callback = new SimpleCallback() {
                        @Override
                        public void einfachesCallback() {
                            post.followIcon.setEnabled(false);
                            post.followIcon.setClickable(false);
                            post.followIcon.setImageResource(R.drawable.ic_check_222);
                            post.followIcon.startAnimation(AnimationUtils.loadAnimation(
                                    post.activity, R.anim.bounce_keyboard_click));

                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    post.followIcon.animate().alpha(0).setDuration(500);
                                }
                            }, 1500);
                        }
                    };

                    ImageCache.followUser(post.activity, post.post.getUserID(), callback, null);
                }
            });

        } else {
            // A true value hides the follow button instead of offering it.
            post.followIcon.setVisibility(View.GONE);
        }
    }
}
