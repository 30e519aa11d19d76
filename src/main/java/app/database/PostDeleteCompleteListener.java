/*
 * Finishes the post delete chain once the Firestore trigger delete completes. On success it
 * deletes the trending document, and when that also succeeds it does the bookkeeping: moderation
 * records when the current user is not the owner, statistics and post count changes unless silent,
 * a copy of the post for the moderation list, the done toast and the success callback. A Firestore
 * failure goes to PostDeleter.handleDeleteError, with code 6 for the trigger and 5 for trending.
 */
package app.database;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ServerValue;
import com.google.firebase.firestore.DocumentReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.SimpleCallback;
import app.models.Photo;
import app.moderation.ModerationHelper;

public final class PostDeleteCompleteListener implements OnCompleteListener<Void> {
    /**
     * Trending document reference built in DeleteTriggerListener; it is deleted only after the
     * trigger delete succeeds.
     */
    public final DocumentReference trendingReference;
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
    /**
     * When true, skips the BadCount increment, the moderation log, the statistics, the post count
     * decrement and the moderation copy; the extraId step still runs.
     */
    public final boolean silent;

    public PostDeleteCompleteListener(DocumentReference documentReference, Activity activity, boolean z, String str, String str2, SimpleCallback simpleCallback, SimpleCallback simpleCallback2, SimpleCallback simpleCallback3, String str3, String str4, Photo photo, DialogWarte dialogWarte, boolean z2) {
        this.trendingReference = documentReference;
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
            this.trendingReference.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Activity activity = PostDeleteCompleteListener.this.activity;
                        boolean isSuccessful = PostDeleteCompleteListener.this.showDialog;
                        String datenbankID = PostDeleteCompleteListener.this.postId;
                        String UID = PostDeleteCompleteListener.this.ownerUid;
                        SimpleCallback simpleCallback = PostDeleteCompleteListener.this.successCallback;
                        String zeitstempelString = PostDeleteCompleteListener.this.extraId;
                        Photo photo = PostDeleteCompleteListener.this.photo;
                        DialogWarte dialogWarte = PostDeleteCompleteListener.this.waitDialog;
                        boolean NSFW = PostDeleteCompleteListener.this.silent;
                        // These steps run only when the current user acts on someone else's post.
                        // BadCount is further limited to non-silent deletes made while
                        // Home.isAnyModerator is set.
                        if (!Home.getCurrentUserId().equals(UID)) {
                            if (zeitstempelString != null) {
                                com.appodeal.ads.services.stack_analytics.crash_hunter.f.c(zeitstempelString);
                            }
                            if (!NSFW && Home.isAnyModerator) {
                                // ServerValue.increment adds on the server, so concurrent deletes
                                // do not overwrite each other's count.
                                Home.getRootReference().child("Akte").child(UID).child("PostAkte").child("BadCount").setValue(ServerValue.increment(1));
                            }
                        }
                        if (!Home.getCurrentUserId().equals(UID) && !NSFW) {
                            // Logs action type 1 with the post id, again only for non-silent
                            // deletes of another user's post.
                            ModerationHelper.logModerationAction(1, datenbankID);
                        }
                        if (!NSFW) {
                            // Counts a success under ByMod or ByUser, depending on whether the
                            // current user owns the post.
                            PostDeleter.updateDeleteStatistics(1, 0, 0, UID);
                        }
                        if (!NSFW) {
                            // Decrements the owner's postCount by one on the server, so a count of
                            // 5 becomes 4.
                            android.support.v4.media.b_2.b("Users", UID, "postCount").setValue(ServerValue.increment(-1));
                            // Guards against a null Photo passed into removePost; the copy is
                            // stored under the post's photo id.
                            if (photo != null) {
                                android.support.v4.media.b_2.b("WacheZentrum", "ModAktionenListe", "Posts").child(photo.getPhotoID()).setValue(photo);
                            }
                        }
                        // The wait dialog is dismissed and the done toast shown only when
                        // showDialog is set and an activity is present; the success callback runs
                        // either way.
                        if (isSuccessful && activity != null) {
                            if (dialogWarte != null) {
                                dialogWarte.dismiss();
                            }
                            ToastUsus.showDone(activity);
                        }
                        SimpleCallback simpleCallback2 = simpleCallback;
                        if (simpleCallback2 != null) {
                            simpleCallback2.einfachesCallback();
                            return;
                        }
                        return;
                    }
                    // Reached after the Photo node, the user list entry and the trigger document
                    // were already removed.
                    PostDeleter.handleDeleteError(PostDeleteCompleteListener.this.activity, PostDeleteCompleteListener.this.waitDialog, PostDeleteCompleteListener.this.ownerUid, PostDeleteCompleteListener.this.failureCallback, PostDeleteCompleteListener.this.partialSuccessCallback, 5, PostDeleteCompleteListener.this.showDialog, PostDeleteCompleteListener.this.silent);
                }
            });
            return;
        }
        PostDeleter.handleDeleteError(this.activity, this.waitDialog, this.ownerUid, this.failureCallback, this.partialSuccessCallback, 6, this.showDialog, this.silent);
    }
}
