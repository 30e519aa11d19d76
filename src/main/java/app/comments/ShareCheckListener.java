/*
 * Handles a one-time read of the current user's share marker for a post, then opens the share
 * sheet. On the first share it writes the marker, increments the stored share count on the server,
 * and updates the local model and label. Every outcome clears the static
 * PostBinder.interactionRunning flag, so another share tap can run. A cancelled read clears the
 * flag but opens no sheet.
 */
package app.comments;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

import app.models.Photo;
import app.share.ShareBottomSheet;

public final class ShareCheckListener implements ValueEventListener {

    public final PostBinder post;

    public ShareCheckListener(PostBinder post) {
        this.post = post;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {

        // An existing marker means this user already shared the post, so nothing is counted again
        // and only the flag is cleared.
        if (dataSnapshot.exists()) {

            PostBinder.interactionRunning = false;
        } else {
            Home.getRootReference()
                    .child("PhotoInteraction")
                    .child(post.post.getPhotoID()).child("Shares")
                    .child(Home.getCurrentUserId()).setValue(true);

            // The stored count is incremented on the server; the local model is updated directly.
            long newCount = post.post.getShareCount() + 1;
            // ServerValue.increment adds 1 on the server, so concurrent shares from other users
            // are not overwritten. The local value comes from the model instead. Example: a model
            // count of 4 writes +1 and shows "5".
            Home.getRootReference().child("Photo").child(post.post.getPhotoID()).child("shareCount").setValue(ServerValue.increment(1));
            post.post.setShareCount(newCount);
            post.sharesTabCount.setText(newCount + "");

            PostBinder.interactionRunning = false;
        }

        Photo finalPost = post.post;
        BaseActivity finalActivity = post.activity;

        ShareBottomSheet modalSheet = new ShareBottomSheet();
        modalSheet.post = finalPost;
        modalSheet.userId = finalPost.getUserID();
        modalSheet.activity = finalActivity;


        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state, at the cost that the addition may not survive a restore.
        FragmentManager fm = post.activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(modalSheet, "SharePostBottomFragment");
        ft.commitAllowingStateLoss();
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
        PostBinder.interactionRunning = false;
    }
}
