package com.applovin.exoplayer2.a;

import com.bumptech.glide.RequestManager;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.chat2.ChatMessageAdapter;
import app.comments.PostBinder;
import app.imageloader.ActivityHelper;

/**
 * Loads a profile photo once its URL is read: d and e are the two captured values, and the kind
 * c says which screen's avatar view receives it.
 */
public final class b0_2 implements ActivityHelper.ImageLoadCallback {
    // Selects which avatar loadImage fills.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * What target and argument mean depends on kind: the URL is d for kind 3 but e for the others.
     */
    public b0_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // Every kind other than 3 and 4 reaches the default case, which expects a PostBinder in d;
        // a mismatched pair throws ClassCastException.
        switch (this.c) {
            case 3: {
                // The sender's avatar beside a chat message.
                String url = (String) this.d;
                ChatMessageAdapter.MessageViewHolder holder = (ChatMessageAdapter.MessageViewHolder) this.e;
                // The placeholder shows while loading and stays if the load fails.
                requestManager.load(url).placeholder(R.drawable.default_profile_pic).into(holder.userImage);
                return;
            }
            case 4: {
                // The writer's own avatar on the post screen.
                PostActivity activity = (PostActivity) this.d;
                String url = (String) this.e;
                requestManager.load(url).placeholder(R.drawable.default_profile_pic).into(activity.binding.profileImage);
                return;
            }
            default: {
                // The author's avatar on a bound post.
                PostBinder binder = (PostBinder) this.d;
                String url = (String) this.e;
                requestManager.load(url).placeholder(R.drawable.default_profile_pic).into(binder.avatarImage);
            }
        }
    }
}
