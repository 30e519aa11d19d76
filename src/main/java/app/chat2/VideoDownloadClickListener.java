/*
 * Click listener that downloads the stored item via DownloadHelper2.downloadFromStorage under a
 * file name built from "video_", the current time in milliseconds and ".mp4".
 */
package app.chat2;

import android.view.View;

import app.callbacks.DownloadHelper2;

/** Starts the video download with a timestamped target filename. */
public final class VideoDownloadClickListener implements View.OnClickListener {

    public final ChatMessageAdapter holder;
    public final String chatId;

    public VideoDownloadClickListener(ChatMessageAdapter holder, String chatId) {
        this.holder = holder;
        this.chatId = chatId;
    }

    @Override
    public void onClick(View v) {
        // A fresh name is made on each click, so taps in different milliseconds produce different
        // file names.
        String fileName = android.support.v4.media.c_2.i("video_").append(System.currentTimeMillis()).append(".mp4").toString();
        DownloadHelper2.downloadFromStorage(holder.activity, chatId, true, fileName, true, null, null, false);
    }
}
