/*
 * Second step of scoring a video view: it runs on the stored average watch time under the
 * VideoInteraction node and goes on only when the new watch time in target is larger. The nested
 * listener reads the stored view count and computes the running average watch time. It maps this
 * view to a bucket from r0 to r19, using a curve over watch seconds and the share of the video
 * watched, and increments that bucket under PhotoInteraction. It also raises the in-memory count
 * VideoWatchTask.run checks, increments the stored view count and stores the new average.
 */
package app.scoring;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class VideoScoreListener implements ValueEventListener {
    public final VideoWatchTask video;
    public final float target;

    public VideoScoreListener(VideoWatchTask video, float target) {
        super();
        this.video = video;
        this.target = target;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot bScoreSnap) {
        final float scoreBScoresPrevious;
        if (bScoreSnap.exists()) {
            scoreBScoresPrevious = bScoreSnap.getValue(Float.class);
        } else {
            scoreBScoresPrevious = 0F;
        }

        // A missing average counts as 0, so any target VideoWatchTask passes, always at least 2
        // seconds, goes on.
        if (scoreBScoresPrevious < target) {
            android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "VideoInteraction").child(video.id).child("viewedCount").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public final void onCancelled(@NonNull DatabaseError error) {
                }

                @Override
                public final void onDataChange(@NonNull DataSnapshot viewCountSnap) {
                    float target = VideoScoreListener.this.target;


                    long watchCount;
                    if (viewCountSnap.exists()) {
                        watchCount = viewCountSnap.getValue(Long.class);
                    } else {
                        watchCount = 0;
                    }

                    // This is the mean of watchCount earlier watch times plus this one: a previous
                    // 20 s, count 1 and target 40 s give (20 + 40) / 2 = 30.
                    float avgWatch = (scoreBScoresPrevious * watchCount + target) / (watchCount + 1);

                    // share of the video that was watched, capped at 1
                    float score = video.watchSeconds / video.videoLength;
                    // With videoLength 0, the float division gives infinity, which this cap also
                    // turns into 1.
                    if (score > 1) {
                        score = 1F;
                    }
                    // Worked case: 10 s of a 20 s video gives a share of 0.5, 10^1.2 ≈ 15.85 and
                    // 50·e^-1 ≈ 18.39. The product 15.85 · 19.39 ≈ 307.4, and the bucket is
                    // (int)(19 · 0.768) = 14. A full watch multiplies by 51, so long full watches
                    // reach the 400 cap and bucket 19.
                    double sfidsidf = Math.pow((float) video.watchSeconds, 1.2F);
                    double LSL = (score - 1) * 2;
                    double iULILU = (1 * 50) * Math.exp(LSL);
                    double SHUD = sfidsidf * (1 + iULILU);
                    double positive = Math.min(SHUD, 400.0);
                    int r = (int) (19 * (positive / 400));


                    DatabaseReference imgsRef = Home.getRootReference().child("PhotoInteraction");
                    imgsRef.child(video.id).child("BScores").child("r" + r).setValue(ServerValue.increment(1));

                    if (VideoWatchTask.viewCounts.get(video.id) == null) {
                        VideoWatchTask.viewCounts.put(video.id, 1);
                    } else {
                        VideoWatchTask.viewCounts.put(video.id, VideoWatchTask.viewCounts.get(video.id) + 1);
                    }


                    android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "VideoInteraction").child(video.id).child("viewedCount").setValue(ServerValue.increment(1));
                    android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "VideoInteraction").child(video.id).child("avgWatchtime").setValue(avgWatch);

                    return;
                }
            });
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
    }

}
