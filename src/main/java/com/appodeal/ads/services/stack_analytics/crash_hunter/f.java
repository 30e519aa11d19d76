package com.appodeal.ads.services.stack_analytics.crash_hunter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.report.ViewCommentReport;
import com.evrovan.media.odomamedia.report.ViewMessageReport;
import com.evrovan.media.odomamedia.report.ViewPostActivity;
import com.evrovan.media.odomamedia.stories.StoryActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

import app.models.Report;

/**
 * The moderation side of reports: the key of a report reason's counter, the null checks the
 * moderation listeners make on what they act on, and opening a reported item's view from the
 * report center (by the report's type: post, user, story, message, comment, group).
 */
public final class f {

    /** Report keys read "{type}_%&%_{reported item's id}". */
    private static final String REPORT_KEY_SPLIT = "_%&%_";

    private f() {
    }

    /** Throws NullPointerException when the value acted on is missing. */
    public static void a(Object value) {
        // Kept only for the throw: the value is neither returned nor stored, so a caller stops at
        // a missing value before acting on it.
        Objects.requireNonNull(value);
    }

    /** Throws NullPointerException when the value acted on is missing. */
    public static void c(Object value) {
        Objects.requireNonNull(value);
    }

    /**
     * The child of a report whose counter a reason raises: the report screen's reasons 1 to 5
     * count in countR1 to countR5, reason 7 in countR6.
     */
    public static String d(int reason) {
        // Reasons 1 to 5 map one to one, so 3 gives "countR3". 7 gives "countR6", and so does 6.
        // Any other number is appended as it is, so 0 gives "countR0".
        return reason == 7 ? "countR6" : "countR" + reason;
    }

    /** Opens a reported group's info screen. */
    public static void g(Context context, String groupId, Report report, boolean fromLegalIssue) {
        Intent intent = new Intent(context, ActivityGroupInfo.class);
        intent.putExtra("groupID", groupId);
        context.startActivity(intent);
    }

    /**
     * Opens a reported post's report view. From a report the post's id is the report key's item
     * part, from a legal issue the issue's id.
     */
    public static void i(Context context, Report report, boolean fromLegalIssue, String issueId, boolean immersive) {
        // An issue id wins over the report. With a null issue id the report must be present. A
        // report id "Post_%&%_abc" opens post "abc".
        String postId = issueId != null ? issueId : itemId(report.getReportID());
        Intent intent = new Intent(context, ViewPostActivity.class);
        intent.putExtra("postID", postId);
        context.startActivity(intent);
    }

    /** Opens the moderation view of a reported user. */
    public static void j(Context context, String userId, Report report, boolean fromLegalIssue, boolean immersive) {
        Intent intent = new Intent(context, NutzerLupe.class);
        intent.putExtra("userID", userId);
        context.startActivity(intent);
    }

    /** Opens the stories of the user whose story was reported; stories are kept per user. */
    public static void k(Context context, String storyId, Report report, boolean fromLegalIssue, boolean immersive) {
        // A story's report id joins the story id and its owner (ReportStoryClickListener).
        String[] parts = storyId.split("_&%&_");
        // The separator here is "_&%&_", not the report key's "_%&%_". The whole Story node is
        // read once and owners are tried in snapshot order; the first owner holding the story id
        // wins.
        Home.getRootReference().child("Story").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // When no owner holds the story, or the read is cancelled, nothing opens and
                // nothing is shown.
                for (DataSnapshot user : snapshot.getChildren()) {
                    if (user.child(parts[0]).exists()) {
                        Intent intent = new Intent(context, StoryActivity.class);
                        intent.putExtra("userid", user.getKey());
                        context.startActivity(intent);
                        return;
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /** Opens a reported chat message's report view, with the chat the message is kept in. */
    public static void h(Context context, String messageId, Report report, boolean fromLegalIssue, boolean immersive) {
        // The key is fixed before the read. Without a report it is built in report key form, so
        // message id "m1" gives "Message_%&%_m1"; an id that carries its chat keeps that part in
        // the key.
        String reportKey = report != null ? report.getReportID() : "Message" + REPORT_KEY_SPLIT + messageId;
        Home.getRootReference().child("Chats").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A message's report id joins its chat key and message id (MessageIdClickListener).
                int split = messageId.indexOf("_&%&_");
                // The 5 skips the five-character separator: "c9_&%&_m1" gives message "m1" in chat
                // "c9". Without a separator the whole id is the message, and its chat is searched
                // for below.
                String message = split < 0 ? messageId : messageId.substring(split + 5);
                String chatId = split < 0 ? null : messageId.substring(0, split);
                // Chats are matched only when the id has no chat part; the first chat holding a
                // child named after the message wins. If none does, the screen still opens with a
                // null chatID.
                for (DataSnapshot chat : snapshot.getChildren()) {
                    if (chatId == null && chat.child(message).exists()) {
                        chatId = chat.getKey();
                        break;
                    }
                }
                // Set before the screen starts so that it can read it; null when opened without a
                // report.
                ViewMessageReport.currentReport = report;
                Intent intent = new Intent(context, ViewMessageReport.class);
                intent.putExtra("reportID", reportKey);
                intent.putExtra("messageID", message);
                intent.putExtra("chatID", chatId);
                context.startActivity(intent);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /** Opens a reported comment's report view, with the post it belongs to; comments are kept per post. */
    public static void f(Context context, String commentId, Report report, boolean fromLegalIssue, boolean immersive) {
        // A comment's report id joins the post id, the comment id and its writer (CommentOptionsClickListener).
        String[] parts = commentId.split("_&%&_");
        // "p1_&%&_c2_&%&_u3" gives comment "c2"; an id without the separator is used whole. The
        // post part is not used: the post is found by the scan below.
        String comment = parts.length > 1 ? parts[1] : commentId;
        Home.getRootReference().child("PhotoInteraction").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot post : snapshot.getChildren()) {
                    // The first post whose Comments hold that comment id wins; with none, or on a
                    // cancelled read, nothing opens.
                    if (post.child("Comments").child(comment).exists()) {
                        Intent intent = new Intent(context, ViewCommentReport.class);
                        intent.putExtra("postID", post.getKey());
                        intent.putExtra("commentID", comment);
                        intent.putExtra("reportID", report != null ? report.getReportID() : null);
                        context.startActivity(intent);
                        return;
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /**
     * Everything after the first separator: "Post_%&%_abc" gives "abc", and "a_%&%_b_%&%_c" gives
     * "b_%&%_c". A key without it comes back whole.
     */
    private static String itemId(String reportKey) {
        int split = reportKey.indexOf(REPORT_KEY_SPLIT);
        return split < 0 ? reportKey : reportKey.substring(split + REPORT_KEY_SPLIT.length());
    }
}
