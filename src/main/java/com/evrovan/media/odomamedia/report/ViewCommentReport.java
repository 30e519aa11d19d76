/*
 * Shows one comment, read once from PhotoInteraction/{postId}/Comments/{commentId}, and lets a
 * moderator delete it. The delete button stays hidden until the read finds the comment, so a
 * missing comment shows the deleted label and no way to delete. A click goes to
 * ModerationHelper.checkDailyLimit with action code 3, a SimpleCallback that runs deleteComment,
 * and a ClearCommentCallback for this screen. deleteComment removes the node behind a wait dialog,
 * and DeleteCompleteListener receives the result.
 */
package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.callbacks.SimpleCallback;
import app.models.Comment;
import app.moderation.ClearCommentCallback;
import app.moderation.DeleteCompleteListener;
import app.moderation.ModerationHelper;

/**
 * A reported comment as the moderators see it (extras "postID", "commentID" and, when opened
 * from a report, "reportID"): the comment's text and a button that deletes it.
 */
public class ViewCommentReport extends BaseActivity {

    public Binding binding;
    public String reportId;
    public String postId;
    public String commentId;
    /** The comment shown; dropped when the daily limit refuses the delete. */
    public Comment currentComment;
    public boolean commentDeleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        reportId = getIntent().getStringExtra("reportID");
        postId = getIntent().getStringExtra("postID");
        commentId = getIntent().getStringExtra("commentID");
        // Hidden before the read, so the button cannot act on a comment not yet known to exist.
        binding.deleteButton.setVisibility(View.GONE);
        // Both keys are needed to build the path. Without either, nothing is read and the comment
        // text stays as the layout left it.
        if (postId == null || commentId == null) {
            return;
        }
        Home.getRootReference().child("PhotoInteraction").child(postId).child("Comments").child(commentId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing node means the comment is gone, so only the deleted label
                        // shows and the button stays hidden.
                        if (!snapshot.exists()) {
                            binding.commentText.setText(getString(R.string.deleted));
                            return;
                        }
                        currentComment = snapshot.getValue(Comment.class);
                        binding.commentText.setText(currentComment.getText());
                        binding.deleteButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
        // The listener is set before the read returns; the button just is not visible until the
        // comment is found.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 is the comment deletion that DeleteCompleteListener logs.
                ModerationHelper.checkDailyLimit(ViewCommentReport.this, 3, new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {
                        deleteComment();
                    }
                }, new ClearCommentCallback(ViewCommentReport.this));
            }
        });
    }

    /**
     * Removes the node at the same path that was read. The wait dialog goes to
     * DeleteCompleteListener, which gets the removal's completion.
     */
    private void deleteComment() {
        DialogWarte dialog = new DialogWarte(this);
        dialog.createAndShow();
        Home.getRootReference().child("PhotoInteraction").child(postId).child("Comments").child(commentId)
                .removeValue().addOnCompleteListener(new DeleteCompleteListener(this, dialog));
    }

    /** The views of activity_view_comment_report. */
    public static final class Binding {
        public final View root;
        public final TextView commentText;
        public final Button deleteButton;

        private Binding(View root) {
            this.root = root;
            commentText = root.findViewById(R.id.commentText);
            deleteButton = root.findViewById(R.id.deleteButton);
        }

        public static Binding inflate(LayoutInflater inflater) {
            // Inflated without a parent; setContentView attaches the root afterwards.
            return new Binding(inflater.inflate(R.layout.activity_view_comment_report, null, false));
        }
    }
}
