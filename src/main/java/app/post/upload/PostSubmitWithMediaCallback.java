/*
 * Publishes a video post from the URIs gathered by MediaUploader, then runs the activity's success
 * handling. It turns each of the three URIs into a string, using an empty string for any that is
 * null. These go into the video, thumbnail and frame positions of publishPost, with the post
 * settings fixed at construction.
 */
package app.post.upload;

import android.net.Uri;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.post.PostActivity;

import callbacks.CommentCallback;

public final class PostSubmitWithMediaCallback extends CommentCallback<PreviewUris> {

    public final PostActivity activity;
    public final boolean commentsEnabled;
    public final String category;
    public final String postText;
    public final String postTitle;
    public final boolean isVideo;

    public PostSubmitWithMediaCallback(PostActivity activity,
                                           String postText,
                                           String postTitle,
                                           boolean commentsEnabled,
                                           String category,
                                           boolean isVideo) {
        this.activity = activity;
        this.postText = postText;
        this.postTitle = postTitle;
        this.commentsEnabled = commentsEnabled;
        this.category = category;
        this.isVideo = isVideo;
    }

    @Override
    public void einfachesCallback(PreviewUris result) {

        Uri videoUri = result.videoUri;
        // A null URI becomes "" rather than the literal text "null" that String.valueOf would
        // give. This is the case for the thumbnail or frame when its extraction or upload failed.
        String videoUriString = videoUri != null ? String.valueOf(videoUri) : "";

        Uri thumbnailUri = result.thumbnailUri;
        String thumbnailUriString = thumbnailUri != null ? String.valueOf(thumbnailUri) : "";

        Uri frameUri = result.frameUri;
        String frameUriString = frameUri != null ? String.valueOf(frameUri) : "";

        // The argument order matches PostSubmitCallback's call, with the thumbnail string sixth
        // and the frame string last.
        activity.publishPost(
                postText,
                videoUriString,
                postTitle,
                Home.getCurrentUserId(),
                activity.isImageMedia,
                thumbnailUriString,
                commentsEnabled,
                category,
                isVideo,
                frameUriString
        );

        activity.onPostSuccess();
    }
}
