/*
 * Drives scroll-time work for a feed list: when the first fully visible item changes, it starts
 * view tracking for photo posts or starts playback for video posts, and preloads the next item's
 * video. Both methods return early when the "KEY___USE_OLD_HOMEFRAG" preference is true, when data
 * is null, or when no item is fully visible. Each method keeps its own static last-position field,
 * so repeated scroll callbacks for the same position do nothing. Shared state lives in static
 * fields of PhotoViewTask and HintTextFormatter.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceUtil;
import app.feed.FeedAdapter;
import app.hint.HintTextFormatter;
import app.imageloader.ActivityHelper;
import app.models.EmptyBase;
import app.models.Photo;
import app.scoring.PhotoViewTask;

import com.applovin.exoplayer2.a.l0;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.evrovan.media.odomamedia.home.Home;

import java.util.HashMap;
import java.util.List;

public final class FeedScrollHelper {
    /**
     * -1 means no position has been handled yet; real positions never equal it, so the first
     * visible item is processed.
     */
    public static int lastVideoPosition = -1;
    public static int lastPhotoPosition = -1;

    public static void updatePhotoPreview(Context context, LinearLayoutManager layoutManager, List<EmptyBase> data) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        boolean useOld = preferences.getBoolean("KEY___USE_OLD_HOMEFRAG", false);
        if (useOld) {
            return;
        }

        if (data == null) {return;}



        // Only completely visible items count; while every item is partly scrolled this returns -1
        // and nothing runs.
        int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstPos==-1) {return;}
        // Example: callbacks at positions 3, 3 and 4 process 3 once, skip the repeat, then process
        // 4.
        if (firstPos == lastPhotoPosition) {
            return;
        }
        lastPhotoPosition = firstPos;

        // firstPos is an adapter position used directly as an index into data, so the list must be
        // in the adapter's order.
        EmptyBase singleData = data.get(firstPos);

        if (singleData instanceof Photo) {
            var photo = (Photo) singleData;
            String currentPhotoID = photo.getPhotoID();
            String currentOPID = photo.getUserID();
            String imagePath = photo.getImagePath();
            String videoPath = photo.getVideoPath();
            boolean validImage = imagePath != null && !imagePath.isEmpty();
            boolean validVideo = videoPath != null && !videoPath.isEmpty();

            // isLooping is true only when both the image and video paths are null or empty.
            boolean isLooping = !(validImage || validVideo);

            // Video posts are left to updateVideoPreview; only posts without a video get a
            // PhotoViewTask.
            if (!validVideo) {
                String caption = photo.getCaption();

                // The task for the previously visible post has start() called before the static
                // current is replaced with one for this post.
                if (PhotoViewTask.current!=null) {PhotoViewTask.current.start();}
                PhotoViewTask.current = new PhotoViewTask(currentPhotoID, currentOPID, isLooping, caption);
                PhotoViewTask.ensureInit();

                // The ID is added to tracked each time; its start time is recorded only if the ID
                // is already in queued.
                PhotoViewTask.tracked.add(currentPhotoID);
                PhotoViewTask.queued.contains(currentPhotoID);
                if (PhotoViewTask.queued.contains(currentPhotoID)) {
                    PhotoViewTask.recordStartTime(currentPhotoID);
                }
            }
        }
    }


    /**
     * Starts playback of the first fully visible video post in its row's views, stops playback
     * when that item is not a video, and prefetches the next item's video.
     */
    public static void updateVideoPreview(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager, List<EmptyBase> data) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        boolean useOld = preferences.getBoolean("KEY___USE_OLD_HOMEFRAG", false);
        if (useOld) {
            return;
        }

        if (data == null) {return;}

        int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();

        if (firstPos==-1) {return;}

        // check if a different position is visible now
        if (firstPos == lastVideoPosition) {
            return;
        }
        lastVideoPosition = firstPos;


        EmptyBase singleData = data.get(firstPos);
        boolean isVideo = false;

        if (singleData instanceof Photo) {
            Photo photo = (Photo) singleData;
            String currentPhotoID = photo.getPhotoID();
            String currentOPID = photo.getUserID();
            String imagePath = photo.getImagePath();
            String videoPath = photo.getVideoPath();
            String caption = photo.getCaption();

            boolean validVideo = videoPath != null && !videoPath.isEmpty();
            if (validVideo) {
                isVideo = true;

                // lastVideoId keeps the same video from restarting; it is set only after
                // startPlayback runs, which needs a non-null Home.instance.
                if (!currentPhotoID.equals(HintTextFormatter.lastVideoId)) {

                    if (Home.instance != null) {
                        // The view holder at firstPos is cast to FeedAdapter.PostViewHolder to
                        // reach its player, progress bar and thumbnail, which go to
                        // VideoPlayerHelper.startPlayback with the constant 4.
                        StyledPlayerView playerView = ((FeedAdapter.PostViewHolder) recyclerView.findViewHolderForAdapterPosition(firstPos)).playVideoView;
                        View loadingView = ((FeedAdapter.PostViewHolder) recyclerView.findViewHolderForAdapterPosition(firstPos)).videoProgressBar;
                        ImageView thumbnailView = ((FeedAdapter.PostViewHolder) recyclerView.findViewHolderForAdapterPosition(firstPos)).postImageView;

                        VideoPlayerHelper.startPlayback(Home.instance, playerView, currentPhotoID, currentOPID, caption, videoPath, loadingView, thumbnailView, 4);

                        HintTextFormatter.lastVideoId = currentPhotoID;
                    }
                }
            }
        }

        // Any item that is not a video, including entries that are not Photo, stops playback.
        if (!isVideo) {
            DeviceUtil.stopVideoPlayback();
        }

        // new video preloading
        if (data.size() > firstPos+1) {

            EmptyBase nextData = data.get(firstPos+1);

            if (nextData instanceof Photo) {
                Photo photo = (Photo) nextData;
                String nextVideoPath = photo.getVideoPath();
                String nextPhotoID = photo.getPhotoID();

                boolean validVideo = nextVideoPath != null && !nextVideoPath.isEmpty();

                // Check if the next video has been prefetched
                HashMap<String, Boolean> prefetched = HintTextFormatter.prefetched;
                boolean hasBeenPrefetched = false;
                if (prefetched != null) {
                    Boolean hasPrefetched = prefetched.get(nextPhotoID);
                    // An ID missing from the map counts as not prefetched.
                    if (hasPrefetched == null) {hasPrefetched = false;}
                    hasBeenPrefetched = hasPrefetched;
                }

                if (!hasBeenPrefetched && validVideo) {

                    // The prefetch gets its own thread because VideoPrefetcher blocks while
                    // writing to the cache.
                    Thread prefetcher = new Thread(new VideoPrefetcher(nextVideoPath, context));
                    prefetcher.start();

                    // Mark the next video as prefetched
                    if (HintTextFormatter.prefetched == null) {
                        HintTextFormatter.prefetched = new HashMap<>();
                    }
                    // The ID is marked as soon as the thread starts, not when caching completes,
                    // so this method does not start it again.
                    HintTextFormatter.prefetched.put(nextPhotoID, true);

                    // next photo ffurl
                    String nextFirebaseFileUrl = photo.getFfurl();

                    // The extra file URL task is queued only for a next item whose video is being
                    // prefetched here.
                    if (nextFirebaseFileUrl != null && !nextFirebaseFileUrl.isEmpty()) {
                        ActivityHelper.runTask(context, new l0(com.appodeal.ads.networking.a_2.d(nextFirebaseFileUrl, 8)));
                    }
                }
            }
        }
    }
}
