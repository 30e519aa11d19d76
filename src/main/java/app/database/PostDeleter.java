/*
 * Deletes a post in a fixed chain of asynchronous steps: read the post unless silent, remove its
 * realtime Photo node, remove the owner's UserPostList entry, delete the Firestore trigger
 * document, then delete the trending document. Each step's completion listener starts the next
 * step. Every failure goes to handleDeleteError with a code from 1 to 6, which picks the message
 * and the callback. updateDeleteStatistics counts outcomes, split by whether the owner or someone
 * else did the delete.
 */
package app.database;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.u2_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ServerValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.models.Photo;

public final class PostDeleter {

    /**
     * Starts the removal chain at the realtime Photo node. The parameters are assigned to final
     * locals so the anonymous listener can capture them.
     */
    public static void removePost(Activity activity, boolean z, String str, String str2, SimpleCallback simpleCallback, SimpleCallback simpleCallback2, SimpleCallback simpleCallback3, String str3, String str4, Photo photo, DialogWarte dialogWarte, boolean z2) {
        final Activity activity2 = activity;
        final boolean z3 = z;
        final String str5 = str;
        final String str6 = str2;
        final SimpleCallback simpleCallback4 = simpleCallback;
        final SimpleCallback simpleCallback5 = simpleCallback2;
        final SimpleCallback simpleCallback6 = simpleCallback3;
        final String str7 = str3;
        final String str8 = str4;
        final Photo photo2 = photo;
        final DialogWarte dialogWarte2 = dialogWarte;
        final boolean z4 = z2;
        // A failed Photo removal stops the chain with code 3 before the user list is touched.
        Home.getRootReference().child("Photo").child(str).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // Uses postListKey when it is given, otherwise the post id; with a null key
                    // and post id "p9", the removal targets UserPostList/<owner>/p9.
                    String str = str8 == null ? str5 : str8;
                    Home.getRootReference().child("UserPostList").child(str6).child(str).removeValue().addOnCompleteListener(new DeleteTriggerListener(activity2, z3, str5, str6, simpleCallback4, simpleCallback5, simpleCallback6, str7, str8, photo2, dialogWarte2, z4));
                    return;
                }
                PostDeleter.handleDeleteError(activity2, dialogWarte2, str6, simpleCallback5, simpleCallback6, 3, z3, z4);
            }
        });
    }

    /**
     * Reports a failed step. With a null activity it does nothing: no dialog is dismissed and no
     * callback runs. Unless silent, the failure callback is wrapped in DeleteSuccessCallback,
     * which counts Failed, and the partial-success callback in DeleteFailureCallback, which counts
     * SuccessWithError. The wrappers count even when the inner callback is null.
     */
    public static void handleDeleteError(Activity activity, DialogWarte dialogWarte, String str, SimpleCallback simpleCallback, SimpleCallback simpleCallback2, int i, boolean z, boolean z2) {
        Activity activity2 = activity;
        DialogWarte dialogWarte2 = dialogWarte;
        if (activity2 != null) {
            if (dialogWarte2 != null) {
                dialogWarte.dismiss();
            }
            if (!z2) {
                simpleCallback = new DeleteSuccessCallback(simpleCallback, str);
                simpleCallback2 = new DeleteFailureCallback(simpleCallback2, str);
            }
            if (i == 0) {
                throw new NullPointerException();
            }
            String string;
            // Codes 1, 5 and 6 run the partial-success callback; codes 2, 3 and 4 and any other
            // nonzero code run the failure callback. For example, code 5 with silent false adds
            // one to SuccessWithError.
            switch (i) {
                case 1:
                    string = activity2.getString(R.string.delete_post_error___getting_post_not_exist);
                    if (simpleCallback2 != null) {
                        simpleCallback2.einfachesCallback();
                    }
                    break;
                case 2:
                    string = activity2.getString(R.string.delete_post_error___getting_post_cancelled);
                    if (simpleCallback != null) {
                        simpleCallback.einfachesCallback();
                    }
                    break;
                case 3:
                    string = activity2.getString(R.string.delete_post_error___remove_post_rtdb);
                    if (simpleCallback != null) {
                        simpleCallback.einfachesCallback();
                    }
                    break;
                case 4:
                    string = activity2.getString(R.string.delete_post_error___remove_post_user_list);
                    if (simpleCallback != null) {
                        simpleCallback.einfachesCallback();
                    }
                    break;
                case 5:
                    string = activity2.getString(R.string.delete_post_error___remove_post_firestore_trending);
                    if (simpleCallback2 != null) {
                        simpleCallback2.einfachesCallback();
                    }
                    break;
                case 6:
                    string = activity2.getString(R.string.delete_post_error___remove_post_firestore_trigger);
                    if (simpleCallback2 != null) {
                        simpleCallback2.einfachesCallback();
                    }
                    break;
                default:
                    if (simpleCallback != null) {
                        simpleCallback.einfachesCallback();
                    }
                    // An unknown code shows the error dialog with an empty message.
                    string = "";
                    break;
            }
            // The error dialog appears only when showDialog is true, whatever silent is.
            if (z) {
                new DialogOneButton(activity2, activity2.getString(R.string.error_occurred), string, activity2.getString(R.string.ok_caps), null, false).createAndShow();
            }
        }
    }

    /**
     * Entry point of a delete. With a null activity nothing happens and no callback runs.
     * showDialog creates the wait dialog that later steps dismiss. silent skips reading the post,
     * so removePost gets no Photo and uses the owner id given here.
     */
    public static void startDeletePost(Activity activity, boolean z, String str, SimpleCallback simpleCallback, SimpleCallback simpleCallback2, SimpleCallback simpleCallback3, String str2, boolean z2, String str3) {
        Activity activity2 = activity;
        if (activity2 != null) {
            DialogWarte dialogWarte = null;
            if (z) {
                dialogWarte = new DialogWarte(activity);
                dialogWarte.createAndShow();
            }
            if (z2) {
                boolean z3 = z2;
                removePost(activity2, z, str, str3, simpleCallback, simpleCallback2, simpleCallback3, null, str2, null, dialogWarte, z3);
                return;
            }
            // Otherwise the post is read once, and DeletePostListener takes the owner from the
            // stored post.
            android.support.v4.media.session.d_2.a("Photo", str).addListenerForSingleValueEvent(new DeletePostListener(activity2, dialogWarte, str3, simpleCallback2, simpleCallback3, z, z2, str, simpleCallback, str2));
        }
    }

    /**
     * Adds each positive count to its counter on the server and skips zero counts. The bucket is
     * ByUser when the current user is the owner, otherwise ByMod; so (0, 1, 0, own id) adds one to
     * Statistics/<key>/DeletedPosts/ByUser/Failed.
     */
    public static void updateDeleteStatistics(long j, long j2, long j3, String str) {
        String statisticsKey = u2_2.d();
        String str2 = "ByMod";
        if (Home.getCurrentUserId().equals(str)) {
            str2 = "ByUser";
        }
        if (j > 0) {
            Home.getRootReference().child("Statistics").child(statisticsKey).child("DeletedPosts").child(str2).child("Success").setValue(ServerValue.increment(j));
        }
        if (j2 > 0) {
            Home.getRootReference().child("Statistics").child(statisticsKey).child("DeletedPosts").child(str2).child("Failed").setValue(ServerValue.increment(j2));
        }
        if (j3 > 0) {
            Home.getRootReference().child("Statistics").child(statisticsKey).child("DeletedPosts").child(str2).child("SuccessWithError").setValue(ServerValue.increment(j3));
        }
    }
}
