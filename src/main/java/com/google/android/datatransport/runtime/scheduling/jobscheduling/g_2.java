package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.chat2.ChatOverviewAdapter;
import app.imageloader.ActivityHelper;
import app.stories.StoryAdapter;

/**
 * Image loads started through ActivityHelper, d the URL; the kind picks the target (e):
 * 1 a group's picture in the chat list row, 2 a group's picture in an image view,
 * 4 another user's photo in their story item.
 */
public final class g_2 implements ActivityHelper.ImageLoadCallback {
    /**
     * 1 and 2 are named; every other kind, including 4, takes the default branch.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The URL is first and the target second, matching d and e.
     */
    public g_2(Object url, Object target, int kind) {
        this.c = kind;
        this.d = url;
        this.e = target;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // The cast runs before the switch, so d must be a String (or null) for every kind.
        String url = (String) this.d;
        switch (this.c) {
            case 1:
                // Group targets use the group placeholder; the story branch uses the profile
                // placeholder.
                requestManager.load(url).placeholder(R.drawable.default_group_pic)
                        .into(((ChatOverviewAdapter.ChatViewHolder) this.e).profileImageView);
                break;
            case 2:
                requestManager.load(url).placeholder(R.drawable.default_group_pic).into((ImageView) this.e);
                break;
            // Any kind other than 1 or 2 treats e as a StoryViewHolder.
            default:
                requestManager.load(url).placeholder(R.drawable.default_profile_pic)
                        .into(((StoryAdapter.StoryViewHolder) this.e).storyPhoto);
                break;
        }
    }
}
