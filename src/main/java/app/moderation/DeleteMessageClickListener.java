/*
 * Deletes a reported chat message by blanking its text, image URL and reply text and writing the
 * whole message back under Chats, chat ID, message ID, so the entry stays in the chat but empty.
 * The daily-limit check with action code 3 runs first, and only when it allows the action does a
 * confirmation dialog appear; the write happens on its yes button. After the write, the report is
 * marked deleted, the tracking key is passed on when one is set, the action is logged and the
 * shown text is replaced.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.report.ViewMessageReport;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

public final class DeleteMessageClickListener implements View.OnClickListener {

    public final ViewMessageReport messageReport;
    public final ChatNachrichtBasisklasse message;

    public DeleteMessageClickListener(ViewMessageReport messageReport, ChatNachrichtBasisklasse message) {
        super();
        this.messageReport = messageReport;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        SimpleCallback deleteAction = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                View.OnClickListener onClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // clear the content and write the message back
                        message.setMessage("");
                        message.setImageURL("");
                        message.setReplyMessage("");
                        // setValue replaces the whole node with this object, so the other message
                        // fields are written back as they are held in memory.
                        Home.getRootReference().child("Chats").child(messageReport.chatId).child(message.getMessageID()).setValue(message);
                        messageReport.messageDeleted = true;
                        String trackingKey = messageReport.trackingKey;
                        // Guarded because the key may be null here, whereas
                        // ClearReportClickListener passes it without a check.
                        if (trackingKey != null) {
                            com.appodeal.ads.services.stack_analytics.crash_hunter.f.c(trackingKey);
                        }
                        // The log key joins the reported user ID and the message ID with the
                        // literal separator " $%& ", for example "u1 $%& m9".
                        ModerationHelper.logModerationAction(3, messageReport.reportedUserId + " $%& " + message.getMessageID());
                        ToastUsus.showSuccess(messageReport);
                        messageReport.binding.messageText.setText(messageReport.getString(R.string.deleted));
                    }
                };


                new DialogTwoButtons(messageReport, "",
                        messageReport.getString(R.string.are_you_sure_you_want_to_delete),
                        messageReport.getString(R.string.cancel),
                        messageReport.getString(R.string.yes),
                        null, onClick).createAndShow();
            }
        };

        // Unlike the ban and block flows, the limit is checked before the confirmation dialog, so
        // a refused user never sees that dialog.
        ModerationHelper.checkDailyLimit(messageReport, 3, deleteAction, null);
    }
}
