/*
 * Handles the single read of a post started by PostDeleter.startDeletePost. A missing post or a
 * cancelled read goes to PostDeleter.handleDeleteError with codes 1 and 2. An existing post is
 * parsed into a Photo and handed to PostDeleter.removePost, which runs the removal chain.
 */
package app.database;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import app.callbacks.SimpleCallback;
import app.models.Photo;

public final class DeletePostListener implements ValueEventListener {
    public final Activity activity;
    public final DialogWarte waitDialog;
    public final String ownerUid;
    public final SimpleCallback failureCallback;
    public final SimpleCallback partialSuccessCallback;
    public final boolean showDialog;
    public final boolean silent;
    public final String postId;
    public final SimpleCallback successCallback;
    /**
     * Always null, so a delete started through this listener skips the extraId step in
     * PostDeleteCompleteListener.
     */
    public final String extraId = null;
    /**
     * Key of the owner's UserPostList entry; removePost falls back to the post id when this is
     * null.
     */
    public final String postListKey;

    public DeletePostListener(Activity activity, DialogWarte dialogWarte, String str, SimpleCallback simpleCallback, SimpleCallback simpleCallback2, boolean z, boolean z2, String str2, SimpleCallback simpleCallback3, String str3) {
        this.activity = activity;
        this.waitDialog = dialogWarte;
        this.ownerUid = str;
        this.failureCallback = simpleCallback;
        this.partialSuccessCallback = simpleCallback2;
        this.showDialog = z;
        this.silent = z2;
        this.postId = str2;
        this.successCallback = simpleCallback3;
        this.postListKey = str3;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Code 1 runs the partial-success callback rather than the failure callback inside
        // handleDeleteError.
        if (!dataSnapshot.exists()) {
            PostDeleter.handleDeleteError(this.activity, this.waitDialog, this.ownerUid, this.failureCallback, this.partialSuccessCallback, 1, this.showDialog, this.silent);
            return;
        }
        Photo photo = (Photo) dataSnapshot.getValue(Photo.class);
        // The owner passed on is the userID stored in the post, not this listener's ownerUid, so
        // the user list removal and the statistics use the stored owner.
        PostDeleter.removePost(this.activity, this.showDialog, this.postId, photo.getUserID(), this.successCallback, this.failureCallback, this.partialSuccessCallback, this.extraId, this.postListKey, photo, this.waitDialog, this.silent);
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        PostDeleter.handleDeleteError(this.activity, this.waitDialog, this.ownerUid, this.failureCallback, this.partialSuccessCallback, 2, this.showDialog, this.silent);
    }
}
