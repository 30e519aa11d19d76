/*
 * Database listener whose snapshot value is taken as the user id to notify. It forwards the
 * comment text and post key to AppUtils.sendCommentNotification. Nothing is sent when the value is
 * absent or the context is null. Cancellation only prints to stderr.
 */
package app.post.upload;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.models.Comment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class CommentValueListener implements ValueEventListener {
    public final Context context;
    public final Activity activity;
    public final Comment input;
    public final String postKey;

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (this.context == null)
            return;

        if (dataSnapshot.exists()) {
            // exists() means the snapshot holds a non-null value, so calling toString() here
            // cannot hit null.
            final String receiverUserId = dataSnapshot.getValue().toString();
            AppUtils.sendCommentNotification(input.getText(), receiverUserId, postKey, context);
        }
    }

    public CommentValueListener(Context context, Activity activity, Comment input, String postKey) {
        this.context = context;
        this.activity = activity;
        this.input = input;
        this.postKey = postKey;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError e) {
        System.err.println("Listener was cancelled");
    }
}
