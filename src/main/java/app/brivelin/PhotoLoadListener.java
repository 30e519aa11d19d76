/*
 * Handles one Realtime Database photo read for a feed page and applies the whole batch once the
 * last read finishes. Each completion, whether it succeeds or fails, increments the owner's shared
 * loadGeneration. A successful read of an unmuted user's photo is added to pendingItems and its
 * Firestore score is cached. The completion whose increment makes the counter equal to requestId
 * filters out blocked photo IDs, appends the rest to the fragment's feed, and dispatches a
 * DiffUtil result against the owner's previousItems. For listeners created with requestId 3, the
 * first two completions only add to pendingItems, and the third raises the counter to 3 and
 * applies all three.
 */
package app.brivelin;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.blocking.BlockUtils;
import app.callbacks.CommentDiffing;
import app.models.EmptyBase;
import app.models.Photo;
import app.post.upload.PhotoCache;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listener that accumulates items from Realtime Database lookups,
 * and applies them to the UI only when all pending requests complete.
 */
public final class PhotoLoadListener implements ValueEventListener {

    /**
     * Target value of the shared counter; when a completion's increment reaches it, that
     * completion applies the batch.
     */
    public final long requestId;
    public final boolean refreshing;
    /**
     * The Firestore document that started this read; its viewLikeRatioScore field is read after a
     * successful lookup.
     */
    public final DocumentSnapshot snapshot;
    public final BriveLinCallbacks owner;

    public PhotoLoadListener(BriveLinCallbacks feedCallbacks, DocumentSnapshot snapshot, String group, long requestId, boolean isRefreshing) {
        this.owner = feedCallbacks;
        this.snapshot = snapshot;
        this.requestId = requestId;
        this.refreshing = isRefreshing;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        databaseError.getMessage();


        // A cancelled read still counts as finished, so the batch can complete. Pending items are
        // added here without the block filtering that onDataChange applies.
        if (requestId == ++owner.loadGeneration) {
            try {
                owner.fragment.hideTopView(refreshing ? false : true);

                owner.fragment.feedItems.addAll(owner.pendingItems);
                owner.pendingItems.clear();
                // Compares the grown feed with the copy taken when the load started, so the
                // adapter gets only the changed rows.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommentDiffing.DiffCallback(owner.fragment.feedItems, owner.previousItems));
                diffResult.dispatchUpdatesTo(owner.fragment.feedAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                if (owner.fragment.getActivity() != null)
                    ToastUsus.showUnexpectedError(owner.fragment.getActivity());
            }
        }
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Counted before the existence check, so a missing photo entry still moves the batch
        // toward completion.
        ++owner.loadGeneration;

        if (dataSnapshot.exists()) {
            Photo photo = dataSnapshot.getValue(Photo.class);
            // Photos by users in mutedUids are read but never queued.
            if (!owner.fragment.mutedUids.contains(photo.getUserID())) {
                owner.pendingItems.add(photo);

                // keep the viewLikeRatioScore on the picture
                Object scoreObj = snapshot.get("viewLikeRatioScore");
                // Stays -1 when the field is missing or not numeric. A missing field becomes the
                // string "null", Float.valueOf throws, and -1 is kept; a value of 0.75 gives
                // "0.75" and parses to 0.75.
                float score = -1;
                try {
                    score = Float.valueOf(scoreObj + "");
                } catch (Exception ignored) {
                }

                HashMap<String, Float> cache = PhotoCache.photoScoreCache;
                // Skipped when the shared cache has not been created.
                if (cache != null) cache.put(photo.getPhotoID(), score);
            }
        }
        // Only the completion that brings the counter to requestId updates the feed; earlier ones
        // return after queueing.
        if (requestId == owner.loadGeneration) {
            try {
                final FeedFragment f = owner.fragment;
                f.hideTopView(refreshing ? false : true);
                owner.fragment.hideBottomView(refreshing ? false : true);

                try {
                    // A copy of the pending list, used as the source for filtering.
                    List<EmptyBase> tempAddList = new ArrayList<>(owner.pendingItems);

                    // remove photos that were blocked by given user
                    List<EmptyBase> finalListAdd = new ArrayList<>();
                    // The block list is looked up for every page, a refresh or the next one.
                    List<String> blackList = BlockUtils.getBlockedPhotoIds(tempAddList, f.getContext());

                    // Photos whose ID is in the block list are dropped. A null list keeps every
                    // photo, and items that are not Photo are always kept.
                    for (int i = 0; i < tempAddList.size(); ++i) {
                        EmptyBase base = tempAddList.get(i);
                        if (base instanceof Photo) {
                            Photo iPhoto = (Photo) base;
                            String id = iPhoto.getPhotoID();
                            if (blackList == null || !blackList.contains(id)) {
                                finalListAdd.add(base);

                                com.appodeal.ads.networking.a_2.c();
                            }
                        } else {
                            finalListAdd.add(base);
                        }
                    }
                    owner.fragment.feedItems.addAll(finalListAdd);
                    owner.pendingItems.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    // fall back to adding all pending items unfiltered
                    if (owner.fragment.feedItems != null && owner.pendingItems != null) {
                        owner.fragment.feedItems.addAll(owner.pendingItems);
                        owner.pendingItems.clear();
                    }
                }
                // Runs whether the filtered path or the fallback filled the feed.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommentDiffing.DiffCallback(owner.fragment.feedItems, owner.previousItems));
                diffResult.dispatchUpdatesTo(owner.fragment.feedAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                if (owner.fragment.getActivity() != null)
                    ToastUsus.showUnexpectedError(owner.fragment.getActivity());
            }
        }
    }
}
