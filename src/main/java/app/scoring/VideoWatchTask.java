/*
 * First step of scoring a video view, run on its own thread. Lengths given in milliseconds become
 * seconds. The view goes on to VideoScoreListener only when the id is non-empty, the video belongs
 * to another user, fewer than two views of it were scored in memory and at least 2 seconds were
 * watched.
 */
package app.scoring;

import com.evrovan.media.odomamedia.home.Home;

import java.util.HashMap;

public final class VideoWatchTask extends Thread {
    public final String id;
    public final String userId;
    public final float videoLength;
    public float watchSeconds;
    public String title;
    public static HashMap<String, Integer> viewCounts;

    public VideoWatchTask(String id, String userId, long length, long watched, String title) {
        super();
        this.id = id;
        this.userId = userId;
        this.title = title;
        if (title != null) {
            this.title = this.title.replace("\n", "");
            // Titles longer than 6 characters keep their first 5.
            if (this.title.length() > 6) {
                this.title = this.title.substring(0, 5);
            }
        } else {
            this.title = "";
        }


        this.videoLength = (float) length / 1000;
        this.watchSeconds = (float) watched / 1000;
        if (viewCounts == null) {
            viewCounts = new HashMap<>();
        }
    }

    @Override
    public final void run() {

        if (this.id != null && !this.id.isEmpty()) {
            // A null userId counts as another user's video.
            boolean OK = !(userId != null && userId.equals(Home.getCurrentUserId())) && (viewCounts.get(this.id) == null || viewCounts.get(this.id) < 2);
            if (OK) {
                if (watchSeconds < 2) {
                    return;
                }

                // Watch time is capped at 300 seconds before it becomes the target compared with
                // the stored average.
                if (watchSeconds > 5 * 60) {
                    watchSeconds = 5 * 60;
                }

                float watched = watchSeconds;

                android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "VideoInteraction").child(this.id).child("avgWatchtime").addListenerForSingleValueEvent(new VideoScoreListener(this, watched));
            }
        }
    }
}
