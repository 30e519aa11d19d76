/*
 * Publishes a post once a single media upload returns its download URI, then runs the activity's
 * success handling. The text, title, comment setting, category and video flag are fixed when the
 * callback is built, while the author is the current user at the moment the URI arrives.
 */
package app.post.upload;

import android.net.Uri;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.post.PostActivity;

import callbacks.CommentCallback;

public final class PostSubmitCallback extends CommentCallback<Uri>{
    public final PostActivity activity;
    public final String postText;
    public final String postTitle;
    public final boolean commentsEnabled;
    public final String category;
    public final boolean isVideo;

    public PostSubmitCallback(PostActivity activity,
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
    public void einfachesCallback(Uri uri) {
        // The URI fills the media field, and the thumbnail and frame fields get empty strings
        // because this path uploads no preview images.
        activity.publishPost(postText, String.valueOf(uri), postTitle, Home.getCurrentUserId(),
            activity.isImageMedia, "", commentsEnabled, category, isVideo, "");
        activity.onPostSuccess();
    }
}
