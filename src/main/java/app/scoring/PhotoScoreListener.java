/*
 * Second step of scoring a photo view: it runs on the stored average rating for the photo under
 * the NonVideoInteraction node and goes on only when the task's new score is higher. The nested
 * listener reads the stored view count and folds the score into a running average. It increments
 * the photo's rating bucket, raises the in-memory count that PhotoViewTask.run uses to stop after
 * two scored views, and stores the new count and average. Cancelled reads do nothing.
 */
package app.scoring;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class PhotoScoreListener implements ValueEventListener {
    public final PhotoViewTask task;

    public PhotoScoreListener(PhotoViewTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshotBScore) {
        final float scoreBScoresPrevious;
        // A missing average counts as 0, so any positive score passes the check below.
        if (dataSnapshotBScore.exists()) {
            scoreBScoresPrevious = dataSnapshotBScore.getValue(Float.class);
        } else {
            scoreBScoresPrevious = 0F;
        }


        if (scoreBScoresPrevious < task.score) {
            android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "NonVideoInteraction")
                    .child(task.id).child("viewedCount").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public final void onCancelled(@NonNull DatabaseError error) {
                }

                @Override
                public final void onDataChange(@NonNull DataSnapshot viewCountSnap) {

                    long watchCount;
                    if (viewCountSnap.exists()) {
                        watchCount = viewCountSnap.getValue(Long.class);
                    } else {
                        watchCount = 0;
                    }
                    float newAvgWatch = task.score;

                    // This is a running mean over watchCount earlier views plus this one: previous
                    // 10, count 3 and score 14 give (30 + 14) / 4 = 11.
                    float avgWatch = (scoreBScoresPrevious * watchCount + newAvgWatch) / (watchCount + 1);


                    DatabaseReference imgsRef = Home.getRootReference().child("PhotoInteraction");
                    // The bucket key truncates the average, so 11.75 lands in r11.
                    // ServerValue.increment adds on the server, so concurrent increments are not
                    // lost.
                    imgsRef.child(task.id).child("BScores").child("r" + (int) avgWatch).setValue(ServerValue.increment(1));

                    // This count is kept only in memory and is shared by every task for the photo.
                    if (PhotoViewTask.viewCounts.get(task.id) == null) {
                        PhotoViewTask.viewCounts.put(task.id, 1);
                    } else {
                        PhotoViewTask.viewCounts.put(task.id, PhotoViewTask.viewCounts.get(task.id) + 1);
                    }

                    android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "NonVideoInteraction")
                            .child(task.id).child("viewedCount").setValue(ServerValue.increment(1));
                    android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "NonVideoInteraction")
                            .child(task.id).child("avgRating").setValue(avgWatch);
                }
            });
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
    }

}
