/*
 * Scores one photo view on its own thread and, if the view qualifies, hands it to
 * PhotoScoreListener through a one-time read of the stored average rating. run reads static sets
 * of liked, saved, shared and commented photo ids and the start times noted by enqueue and
 * recordStartTime. The static viewCounts map limits each photo to two scored views in memory.
 * ensureInit must run before any static collection is used; the constructor and both static
 * helpers call it.
 */
package app.scoring;

import com.evrovan.media.odomamedia.home.Home;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class PhotoViewTask extends Thread {
    public final String id;
    public final String userId;
    public String title;
    public final boolean flagged;
    public int score;
    public long viewMillis;
    public static HashSet<String> likedIds, savedIds, sharedIds, commentedIds;
    public static HashMap<String, Long> startTimes;
    public static PhotoViewTask current;
    public static HashMap<String, Integer> viewCounts;
    public static HashSet<String> queued, tracked;

    public PhotoViewTask(String phoId, String userId, boolean flag, String title) {
        super();
        this.id = phoId;
        this.userId = userId;
        this.title = title;
        this.title = this.title.replace("\n", " ");
        // Titles longer than 10 characters are cut to their first 9.
        if (this.title.length() > 10) {
            this.title = this.title.substring(0, 9);
        }

        this.flagged = flag;
        ensureInit();
    }

    public static void ensureInit() {
        // Only likedIds is checked, so all eight collections are created together on first use and
        // are never reset afterwards.
        if (likedIds == null) {
            likedIds = new HashSet();
            savedIds = new HashSet();
            sharedIds = new HashSet();
            commentedIds = new HashSet();
            queued = new HashSet<>();
            startTimes = new HashMap<>();
            viewCounts = new HashMap<>();
            tracked = new HashSet<>();
        }
    }

    public static void enqueue(String id) {
        ensureInit();
        queued.add(id);
        tracked.contains(id);
        // Only ids already in tracked get a start time here.
        if (tracked.contains(id)) {
            recordStartTime(id);
        }
    }

    public static void recordStartTime(String id) {
        ensureInit();
        // The first recorded start time is kept, so viewMillis is measured from the earliest call.
        if (startTimes.get(id) == null) {
            startTimes.put(id, System.currentTimeMillis());
        }
    }

    @Override
    public final void run() {
        boolean isLiked = savedIds.contains(id);
        isLiked = commentedIds.contains(id);
        isLiked = likedIds.contains(id);
        isLiked = sharedIds.contains(id);


        boolean update = false;
        // Without a recorded start time, update stays false and nothing is scored.
        if (startTimes.get(this.id) != null) {
            viewMillis = System.currentTimeMillis() - startTimes.get(this.id);
            boolean timeOK = viewMillis > 500;
            Objects.toString(startTimes.get(this.id));
            boolean isQueued = flagged || queued.contains(this.id);
            // Null means the photo has never been scored in this process. The listener raises the
            // count after each scored view.
            boolean fewerThanTwoVisits = viewCounts.get(this.id) == null || viewCounts.get(this.id) < 2;
            // A view is scored only if it lasted over 500 ms and the photo is queued or flagged.
            // It must also have been scored fewer than two times, and the photo's userId must
            // differ from the current user.
            update = isQueued && timeOK && fewerThanTwoVisits && !userId.equals(Home.getCurrentUserId());
        }

        if (update) {


            // Points add to the current score: liked and shared give 9, and a 4000 ms view adds 7
            // for a total of 16. All four interactions plus that view would give 23, which is cut
            // to 19 below.
            if (sharedIds.contains(id)) {
                score += 4;
            }
            if (savedIds.contains(id)) {
                score += 4;
            }
            if (commentedIds.contains(id)) {
                score += 3;
            }
            if (likedIds.contains(id)) {
                score += 5;
            }


            // bonus for how long the photo was viewed
            if (viewMillis < 1000) {
                score += 0;
            } else if (viewMillis < 2000) {
                score += 3;
            } else if (viewMillis < 3000) {
                score += 4;
            } else if (viewMillis < 5000) {
                score += 7;
            } else if (viewMillis < 10000) {
                score += 8;
            } else {
                score += 9;
            }

            // Capping at 19 keeps the average, and so the bucket key written by the listener, at
            // r19 or below.
            if (score > 19) {
                score = 19;
            }

            android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "NonVideoInteraction")
                    .child(this.id).child("avgRating").addListenerForSingleValueEvent(new PhotoScoreListener(this));
        }
    }

}
