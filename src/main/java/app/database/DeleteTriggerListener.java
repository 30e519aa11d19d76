/*
 * Continues the delete chain after the removal of the owner's UserPostList entry finishes. On
 * success it builds a reference to the post's trending document in Firestore and deletes the
 * post's trigger document, passing every setting on to PostDeleteCompleteListener, which later
 * deletes the trending document. On failure it reports error code 4 through
 * PostDeleter.handleDeleteError.
 */
package app.database;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import app.callbacks.SimpleCallback;
import app.models.Photo;

public final class DeleteTriggerListener implements OnCompleteListener<Void> {
    public final Activity activity;
    public final boolean showDialog;
    public final String postId;
    public final String ownerUid;
    public final SimpleCallback successCallback;
    public final SimpleCallback failureCallback;
    public final SimpleCallback partialSuccessCallback;
    public final String extraId;
    public final String postListKey;
    public final Photo photo;
    public final DialogWarte waitDialog;
    public final boolean silent;

    public DeleteTriggerListener(Activity activity, boolean z, String str, String str2, SimpleCallback simpleCallback, SimpleCallback simpleCallback2, SimpleCallback simpleCallback3, String str3, String str4, Photo photo, DialogWarte dialogWarte, boolean z2) {
        this.activity = activity;
        this.showDialog = z;
        this.postId = str;
        this.ownerUid = str2;
        this.successCallback = simpleCallback;
        this.failureCallback = simpleCallback2;
        this.partialSuccessCallback = simpleCallback3;
        this.extraId = str3;
        this.postListKey = str4;
        this.photo = photo;
        this.waitDialog = dialogWarte;
        this.silent = z2;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Activity activity = this.activity;
            boolean z = this.showDialog;
            String str = this.postId;
            String str2 = this.ownerUid;
            SimpleCallback simpleCallback = this.successCallback;
            SimpleCallback simpleCallback2 = this.failureCallback;
            SimpleCallback simpleCallback3 = this.partialSuccessCallback;
            String str3 = this.extraId;
            String str4 = this.postListKey;
            Photo photo = this.photo;
            DialogWarte dialogWarte = this.waitDialog;
            // Chooses the trending sub-collection from the post id. An id containing "na6Zxy" or
            // "nsfw" maps to "NSFW" and any other id to "ForYou"; for example "p1_nsfw" goes to
            // NSFW and "p1" goes to ForYou. The reference is only built here, and its delete waits
            // until the trigger delete succeeds.
            DocumentReference documentReference = Home.getFirestoreCollection().document("Discover").collection("Trending").document("Posts").collection(str.contains("na6Zxy") || str.contains("nsfw") ? "NSFW" : "ForYou").document(str);
            // The trigger document under Triggers/Photo is deleted before the trending document. A
            // failure here is reported as code 6, and a failure of the trending delete as code 5.
            Home.getFirestoreCollection().document("Triggers").collection("Photo").document(str).delete().addOnCompleteListener(new PostDeleteCompleteListener(documentReference, activity, z, str, str2, simpleCallback, simpleCallback2, simpleCallback3, str3, str4, photo, dialogWarte, this.silent));
            return;
        }
        // Code 4 runs the failure callback, even though the post's Photo node was already removed
        // by this point.
        PostDeleter.handleDeleteError(this.activity, this.waitDialog, this.ownerUid, this.failureCallback, this.partialSuccessCallback, 4, this.showDialog, this.silent);
    }
}
