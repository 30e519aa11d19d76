/*
 * Click listener that calls DownloadHelper2.startDownload with the adapter's activity and the
 * stored chatId, passing true and null as the remaining arguments.
 */
package app.chat2;

import android.view.View;

import app.callbacks.DownloadHelper2;

/** Starts a download of the stored item through DownloadHelper2. */
public final class SendTextClickListener implements View.OnClickListener {

    public final ChatMessageAdapter holder;
    public final String chatId;

    public SendTextClickListener(ChatMessageAdapter holder, String chatId) {
        this.holder = holder;
        this.chatId = chatId;
    }

    @Override
    public void onClick(View v) {
        DownloadHelper2.startDownload(holder.activity, chatId, true, null);
    }
}
