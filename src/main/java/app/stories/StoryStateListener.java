/*
 * Reads the signed-in user's last story timestamp and sets up that user's row in the story strip.
 * With a story from the last 24 hours, the row reads "your story" and a tap opens a dialog to view
 * it or add another. Otherwise the row shows a plus and a tap goes straight to image picking. The
 * picker callback stores each Uri it gets in the adapter's imageUri and opens AddStoryActivity
 * with it when finished.
 */
package app.stories;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.stories.AddStoryActivity;
import com.evrovan.media.odomamedia.stories.StoryActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.ImageLoadingUsusNeu;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.ImagePickCallback;

import app.models.StoryView;

public final class StoryStateListener implements ValueEventListener {

    public final StoryAdapter adapter;
    public final StoryAdapter.StoryViewHolder holder;
    public final String userId;

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        boolean hasRecentStory = false;
        if (dataSnapshot.exists()) {
            // The snapshot is mapped to StoryView; a null lastTimestamp would throw on unboxing.
            long lastTimestamp = ((Long) dataSnapshot.getValue(StoryView.class).getLastTimestamp()).longValue();
            // a story stays visible for 24 hours
            hasRecentStory = lastTimestamp >= System.currentTimeMillis() - 86400000L;
        }

        // Built before the branch because both outcomes use it, either as the row's whole click
        // handler or as the dialog's second button.
        View.OnClickListener addStoryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickCallback callback = new ImagePickCallback() {
                    @Override
                    public void doAfterFinished(Uri uri, boolean z, byte[] bArr) {
                        // The final Uri replaces any chosen or cropped one stored earlier, and is
                        // then read back from the adapter for the intent.
                        adapter.imageUri = uri;
                        Intent intent = new Intent(adapter.activity, AddStoryActivity.class);
                        intent.putExtra("ImageUri", adapter.imageUri);
                        adapter.activity.startActivity(intent);
                    }

                    @Override
                    public void doWithImageUriAfterChoosingPhoto(Uri uri, boolean z) {
                        adapter.imageUri = uri;
                    }

                    @Override
                    public void doWithImageUriAfterCroppingPhoto(Uri uri) {
                        adapter.imageUri = uri;
                    }

                    @Override
                    public void permissionDenied() {
                        new DialogOneButton(adapter.activity, "", adapter.activity.getString(R.string.permission_expl), adapter.activity.getString(R.string.ok_caps), null, false).createAndShow();
                    }

                    // Video results are ignored.
                    @Override
                    public void doAfterFinished_Video(Uri uri, long j) {
                    }
                };

                // Picking runs on Home.instance, not on the adapter's activity. Without it only an
                // error toast appears, and nothing happens if the adapter has no activity either.
                if (Home.instance != null) {
                    ImageLoadingUsusNeu.chooseImage(Home.instance, callback, true);
                } else if (adapter.activity != null) {
                    ToastUsus.showErrorToast(adapter.activity);
                }
            }
        };

        // Each branch sets both photo views, the text and the click listener, so state left on the
        // holder by an earlier binding is replaced.
        if (hasRecentStory) {
            holder.addStoryText.setTextColor(ContextCompat.getColor(adapter.activity, R.color.white_darker_auch_nightmode));
            holder.addStoryText.setText(adapter.activity.getString(R.string.your_story));
            holder.addStoryPlus.setVisibility(View.GONE);
            holder.storyPhoto.setVisibility(View.GONE);
            holder.storyPhotoUnseen.setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View.OnClickListener viewStoryListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This path passes only "userid", unlike StoryItemClickListener, which
                            // also passes "adapterindex".
                            Intent intent = new Intent(adapter.activity, StoryActivity.class);
                            intent.putExtra("userid", userId);
                            adapter.activity.startActivity(intent);
                        }
                    };

                    // The title is the post options string with an empty message; the first button
                    // views the story and the second adds one.
                    DialogTwoButtonsUntereinander dialog = new DialogTwoButtonsUntereinander(
                            adapter.activity,
                            adapter.activity.getString(R.string.post_options),
                            "",
                            adapter.activity.getString(R.string.view_story),
                            adapter.activity.getString(R.string.add_story),
                            viewStoryListener,
                            addStoryListener);
                    dialog.createAndShow();
                }
            });
        } else {
            holder.storyPhoto.setVisibility(View.VISIBLE);
            holder.storyPhotoUnseen.setVisibility(View.GONE);
            holder.addStoryText.setTextColor(ContextCompat.getColor(adapter.activity, R.color.white_darker_auch_nightmode));
            holder.addStoryText.setText(adapter.activity.getString(R.string.add_story));
            holder.addStoryPlus.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(addStoryListener);
        }
    }

    public void onCancelled(@NonNull DatabaseError databaseError) {
    }

    public StoryStateListener(StoryAdapter storyAdapter, StoryAdapter.StoryViewHolder storyViewHolder, String str) {
        this.adapter = storyAdapter;
        this.holder = storyViewHolder;
        this.userId = str;
    }
}
