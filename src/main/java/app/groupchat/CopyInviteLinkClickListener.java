/*
 * Copies a fixed invite link to the system clipboard when a view is clicked, then tells the user
 * through ToastUsus.showCopiedToClipboard on the same activity. The activity and link are set once
 * in the constructor, so one instance can serve any number of clicks.
 */
package app.groupchat;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class CopyInviteLinkClickListener implements View.OnClickListener {

    public final ActivityGroupInfo activity;
    public final String link;

    public CopyInviteLinkClickListener(ActivityGroupInfo activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(link);
        ToastUsus.showCopiedToClipboard(activity);
    }
}
