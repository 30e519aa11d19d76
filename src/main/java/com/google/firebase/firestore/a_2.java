package com.google.firebase.firestore;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.CommentAdapter;
import app.imageloader.ActivityHelper;
import app.moderation.ReportMessageListener;
import app.stories.StoryAdapter;

/**
 * Image loads started through ActivityHelper; the kind picks the target:
 * 4 the reported user's photo on the message report screen (d the report's listener, e the URL),
 * 5 a story item's photo in its unseen-state view, beside the seen-state load (d the URL, e the holder),
 * 6 a commenter's avatar (d the URL, e the comment's holder).
 */
public final class a_2 implements ActivityHelper.ImageLoadCallback {
    public final int c;
    public final Object d;
    public final Object e;

    public a_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        switch (this.c) {
            case 4: {
                ReportMessageListener listener = (ReportMessageListener) this.d;
                requestManager.load((String) this.e).placeholder(R.drawable.default_profile_pic)
                        .into(listener.report.binding.messageLayout.profileImage);
                break;
            }
            case 5: {
                StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder) this.e;
                requestManager.load((String) this.d).placeholder(R.drawable.default_profile_pic).into(holder.storyPhotoUnseen);
                break;
            }
            default: {
                CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) this.e;
                requestManager.load((String) this.d).placeholder(R.drawable.default_profile_pic).into(holder.avatarImage);
                break;
            }
        }
    }
}
