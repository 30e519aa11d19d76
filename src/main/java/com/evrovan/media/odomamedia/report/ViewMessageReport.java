package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.models.Report;
import app.moderation.ClearReportCallback;
import app.moderation.ClearReportClickListener;
import app.moderation.DeleteMessageClickListener;
import app.moderation.ImageLoadCallback;
import app.moderation.OpenFullscreenImageClick;
import app.moderation.ReportMessageCancelListener;
import app.moderation.ReportMessageConfirmListener;
import app.moderation.ReportMessageListener;
import app.moderation.ReportTitleListener;
import chat.model.PrivateMessage;

/**
 * A reported chat message as the moderators see it (extras "reportID", "chatID", "messageID",
 * "reportedUserID" and the reporter's "comment"): the message with its image, who wrote it, and
 * the buttons to confirm, dismiss or clear the report and to delete the message.
 */
public class ViewMessageReport extends BaseActivity {

    /** The report being handled (set by its opener), cleared by the buttons before they act. */
    public static Report currentReport;

    public Binding binding;
    /** The screen whose views show the report (this one); image loaders reach its views here. */
    public final ViewMessageReport host = this;
    /** The report's key; clearing the report releases it. */
    public String trackingKey;
    public String chatId;
    public String messageId;
    public String reportedUserId;
    public PrivateMessage reportedMessage;
    public boolean messageDeleted;
    /** An action waiting for the moderator's confirmation, dropped when the report is dismissed. */
    public SimpleCallback pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        trackingKey = getIntent().getStringExtra("reportID");
        chatId = getIntent().getStringExtra("chatID");
        messageId = getIntent().getStringExtra("messageID");
        reportedUserId = getIntent().getStringExtra("reportedUserID");
        String comment = getIntent().getStringExtra("comment");
        // The reporter's comment is optional. Without one the field is blank.
        binding.commentText.setText(comment != null ? comment : "");

        binding.confirmButton.setOnClickListener(new ReportMessageConfirmListener(this));
        binding.cancelButton.setOnClickListener(new ReportMessageCancelListener(this));
        binding.clearButton.setOnClickListener(new ClearReportClickListener(this));
        // Hidden until showMessage has a message for it to delete.
        binding.deleteButton.setVisibility(View.GONE);

        // The writer's name and picture are read only when a reported user id is given. Without
        // one, those views stay as laid out.
        if (reportedUserId != null) {
            Home.getRootReference().child("Users").child(reportedUserId).child("username")
                    .addListenerForSingleValueEvent(new ReportTitleListener(this));
            Home.getRootReference().child("Users").child(reportedUserId).child("profilePhoto")
                    .addListenerForSingleValueEvent(new ReportMessageListener(this, this));
        }
        // Both ids are needed for the path Chats/{chatId}/{messageId}. A missing or already
        // deleted message leaves the delete button hidden.
        if (chatId != null && messageId != null) {
            Home.getRootReference().child("Chats").child(chatId).child(messageId)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                showMessage(snapshot.getValue(PrivateMessage.class));
                            }
                        }

                        // A failed read is ignored: only the comment and the writer are shown.
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }
                    });
        }
    }

    /** Shows the reported message and arms the delete button for it. */
    public void showMessage(PrivateMessage message) {
        reportedMessage = message;
        binding.messageText.setText(message.getMessage());
        String imageUrl = message.getImageURL();
        // The read answers asynchronously, so the screen may already be destroyed, and Glide.with
        // rejects a destroyed activity with an exception.
        if (!TextUtils.isEmpty(imageUrl) && !isDestroyed()) {
            // The container stays laid out (invisible) so the image has a size to load at; the
            // load callback shows it.
            Glide.with(this).load(imageUrl).listener(new ImageLoadCallback(this))
                    .into(binding.messageLayout.imageView);
            binding.messageLayout.imageView.setOnClickListener(new OpenFullscreenImageClick(this, imageUrl));
        } else {
            // Without an image the container is removed from the layout, not just hidden, so it
            // takes no space.
            binding.messageLayout.imageContainer.setVisibility(View.GONE);
        }
        binding.deleteButton.setVisibility(View.VISIBLE);
        // The listener is bound to this message object. Another showMessage call re-arms it with
        // the new one.
        binding.deleteButton.setOnClickListener(new DeleteMessageClickListener(this, message));
    }

    /** The report was right: what waited for the confirmation runs, then the screen closes. */
    public static void confirmReport(ViewMessageReport report) {
        // pendingAction is null when nothing waits or the report was dismissed. The screen closes
        // either way.
        if (report.pendingAction != null) {
            report.pendingAction.einfachesCallback();
        }
        report.finish();
    }

    /** The report was wrong: nothing waiting runs, the screen closes. */
    public static void cancelReport(ViewMessageReport report) {
        // The clearing callback runs before finish, while the screen's fields are still set.
        new ClearReportCallback(report).einfachesCallback();
        report.finish();
    }

    /** The report was cleared: the screen closes. */
    public static void closeReport(ViewMessageReport report) {
        report.finish();
    }

    /** The views of activity_view_message_report that this screen and its listeners use. */
    public static final class Binding {
        public final View root;
        public final MessageLayout messageLayout;
        /** The reported writer's picture, in the message box. */
        public final ImageView avatar;
        public final TextView messageText;
        public final TextView commentText;
        public final Button deleteButton;
        public final Button confirmButton;
        public final Button cancelButton;
        public final Button clearButton;

        private Binding(View root) {
            this.root = root;
            // Built before avatar, which is taken from it.
            messageLayout = new MessageLayout(root.findViewById(R.id.messageLayout));
            // The same view as messageLayout.profileImage, not a second lookup.
            avatar = messageLayout.profileImage;
            // Looked up across the whole screen's tree, not only inside messageLayout.
            messageText = root.findViewById(R.id.messageText);
            commentText = root.findViewById(R.id.commentText);
            deleteButton = root.findViewById(R.id.deleteButton);
            confirmButton = root.findViewById(R.id.confirmButton);
            cancelButton = root.findViewById(R.id.cancelButton);
            clearButton = root.findViewById(R.id.clearButton);
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_view_message_report, null, false));
        }
    }

    /** The message box: who wrote it and the image container. */
    public static final class MessageLayout {
        public final View root;
        public final TextView titleText;
        public final ImageView profileImage;
        public final View imageContainer;
        public final ImageView imageView;

        /**
         * Each view is looked up inside the message box, not the whole screen.
         */
        MessageLayout(View root) {
            this.root = root;
            titleText = root.findViewById(R.id.titleText);
            profileImage = root.findViewById(R.id.profileImage);
            imageContainer = root.findViewById(R.id.imageContainer);
            imageView = root.findViewById(R.id.imageView);
        }
    }
}
