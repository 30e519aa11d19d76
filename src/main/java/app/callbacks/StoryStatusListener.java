/*
 * Decides what tapping a profile grid's avatar does, based on a story record snapshot. A missing
 * record keeps the supplied click listener. A record at most 24 hours old makes the avatar open
 * StoryActivity and starts a second read that picks the avatar ring by whether the current user
 * has viewed that story. An older record is deleted from Story_LastTimestamp under the owner's
 * user id. If the outer read fails, a generic error is shown.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.models.StoryView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.stories.StoryActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class StoryStatusListener implements ValueEventListener {

    public final ProfileGridAdapter owner;
    public final ProfileGridAdapter.GridViewHolder storyHolder;
    public final android.view.View.OnClickListener listener;

    public StoryStatusListener(ProfileGridAdapter o, ProfileGridAdapter.GridViewHolder x, android.view.View.OnClickListener l) {
        owner = o;
        storyHolder = x;
        listener = l;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if (snapshot.exists()) {
                            StoryView anStory = snapshot.getValue(StoryView.class);
                            long timeCurrent = System.currentTimeMillis();
                            // The timestamp is cast to Long and unboxed, so the record must hold a
                            // numeric last timestamp.
                            long storyTime = (Long) anStory.getLastTimestamp();

                            // 86400000 ms is 24 hours. A story stamped 25 hours ago, 90000000 ms
                            // back, is older than that, so its entry is removed, and no click
                            // listener is set here.
                            if (storyTime < timeCurrent - 86400000) {

                                Home.getRootReference().child("Story_LastTimestamp").child(owner.userId).removeValue();

                            } else {

                                storyHolder.profileImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(owner.activity, StoryActivity.class);
                                        intent.putExtra("userid", owner.userId);

                                        // StoryActivity.t, a static field, is set to the tapped
                                        // avatar view just before the activity starts.
                                        StoryActivity.t = storyHolder.profileImage;
                                        owner.activity.startActivity(intent);
                                    }
                                });
                                Home.getRootReference().child("StoryInteraction").child(anStory.getStoryid())
                                        .child("Views").child(Home.getCurrentUserId())
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                                        // An existing Views entry under the current user's id
                                        // picks the seen ring drawable, and no entry picks the
                                        // unseen one. A failure of this read changes nothing.
                                        if (snapshot.exists()) {

                                            storyHolder.profileImage.setBackground(ContextCompat.getDrawable(owner.activity, R.drawable.kreis_story_gesehen));
                                        } else {

                                            storyHolder.profileImage.setBackground(ContextCompat.getDrawable(owner.activity, R.drawable.kreis_story_ungesehen3));
                                        }

                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {

                                    }
                                });


                            }
                        } else {

                            storyHolder.profileImage.setOnClickListener(listener);
                        }

    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        ToastUsus.handleGenericError(owner.activity);
    }
}
