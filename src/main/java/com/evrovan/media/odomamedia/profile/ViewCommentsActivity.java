/*
 * Shows the comments of one post: it reads the post owner, post id, caption and an immersive flag
 * from the intent, restores a draft kept for that post, and builds a CommentSection wired to the
 * layout's views, which loads its first page at once. The static commentsView and commentsState
 * are passed into the section at creation and set to null in onDestroy. On destroy, when
 * DeviceUtil.enabled and a player exists, background video is set to play again.
 */
package com.evrovan.media.odomamedia.profile;

import android.os.Bundle;
import android.widget.TextView;

import app.callbacks.SimpleCallback;

import app.chat.DraftManager;

import app.comments.CommentSection;

import app.media.VideoPlayerHelper;

import app.models.Photo;

import app.ui.binding.CommentsBinding2;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

import device.DeviceUtil;

import immersive.ImmersiveModeHelper;

// Activity that hosts the comment section for a post.
public class ViewCommentsActivity extends BaseActivity {

    public CommentsBinding2 binding;
    public String postUserId;
    public boolean calledFromImmersive;
    /**
     * Bound to the comment input; the same per-post key is used for restoring in onCreate and
     * saving in onPause.
     */
    public DraftManager commentsLoader;
    public String postCaption;

    public SimpleCallback finishCallback;
    /**
     * Both statics must be assigned before launch to reach CommentSection; onDestroy clears them
     * so they do not carry over to the next post.
     */
    public static TextView commentsView;
    public static Photo commentsState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommentsBinding2.inflate(getLayoutInflater(), null);
        setContentView(binding.root);

        postUserId = getIntent().getStringExtra("postUserID");
        String postId = getIntent().getStringExtra("postID");
        postCaption = getIntent().getStringExtra("postCaption");
        calledFromImmersive = getIntent().getBooleanExtra("calledFromImmersive", false);

        // The draft is stored under a key per post: it is restored here and saved in onPause, so
        // unsent text survives leaving the screen.
        commentsLoader = new DraftManager(this, binding.editText, "comments_" + postId);
        commentsLoader.restoreDraft();

        // Passed to CommentSection, which can call it to close this screen.
        finishCallback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                TextView commentsView = ViewCommentsActivity.commentsView;
                finish();
            }
        };

        // The section is not kept in a field; loadInitialPage is called on it right after
        // construction.
        new CommentSection(
                this,
                binding.emojiRainLayout,
                binding.nocommentsWrapper,
                binding.emojiButton,
                binding.editText,
                binding.emojiPopupLayout,
                binding.doComment,
                commentsState,
                binding.commentCount,
                binding.recyclerView,
                finishCallback,
                binding.goBack,
                binding.progressBar,
                postUserId,
                binding.recyclerViewWrapper,
                binding.sendButton,
                commentsLoader,
                commentsView,
                binding.blockedHintWrapper,
                false,
                postCaption,
                false,
                false,
                null,
                null
        ).loadInitialPage();
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy, so a later screen starts without this post's view or
        // state.
        commentsView = null;
        commentsState = null;
        if(DeviceUtil.enabled) {

            if(VideoPlayerHelper.player != null) {
                // resume playing background video
                VideoPlayerHelper.player.setPlayWhenReady(true);
                VideoPlayerHelper.player.getPlaybackState();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        commentsLoader.saveDraft();
        // The extra defaults to false, so immersive mode is applied again only when the screen was
        // opened from an immersive one.
        if(calledFromImmersive) ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void finish() {
        super.finish();
    }
}
