/*
 * Packages a target, one value and a kind into one callback object that serves as a player-event
 * callback, a listener-set event, an image-load callback or a string callback. The kind chooses
 * the branch in both loadImage and invoke, but the two methods read it differently. loadImage
 * singles out kind 2 and invoke singles out kind 0, so the same kind value selects unrelated
 * branches depending on which interface makes the call.
 */
package com.applovin.exoplayer2.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.evrovan.media.odomamedia.stories.StoryActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.yandex.mobile.ads.impl.nr1;
import com.yandex.mobile.ads.impl.oc;
import com.yandex.mobile.ads.impl.pd;

import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import app.callbacks.LikeNotificationAdapter;
import callbacks.NotificationAdapter;

import app.imageloader.ActivityHelper;

public final class f0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, ActivityHelper.ImageLoadCallback, pd {
    // Selects which forwarded call a shared callback method performs.
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final void loadImage(final RequestManager requestManager) {
        // Kind 2 loads the URL in e into the story user's profile image, with the default profile
        // placeholder; any other kind loads a default post image.
        switch (this.c) {
            case 2:
                StoryActivity.UserListener storyListener = (StoryActivity.UserListener) this.d;
                String str = (String) this.e;
                Objects.requireNonNull(storyListener);
                ((RequestBuilder) requestManager.load(str).placeholder(R.drawable.default_profile_pic)).into(storyListener.outer.binding.profileImage);
                return;
            default:
                NotificationAdapter.PostListener postListener = (NotificationAdapter.PostListener) this.d;
                LikeNotificationAdapter.ItemViewHolder viewHolder = (LikeNotificationAdapter.ItemViewHolder) this.e;
                // Uses the value of a string resource as the request source, sized to 250 by 250
                // pixels, and loads it into the holder's postImage; e supplies only the target
                // view in this branch.
                requestManager.load(postListener.outer.owner.context.getString(R.string.defaultpic_puretextpost_in_notifications2)).apply(new RequestOptions().override(250, 250)).into(viewHolder.postImage);
        }
    }

    @Override
    public final void a(String str) {
        // Forwards the received string, together with d and e, to oc.a.
        oc.a((oc) this.d, (nr1) this.e, str);
    }

    @Override
    public final void invoke(final Object obj) {
        // Kind 0 forwards e as a com.applovin.exoplayer2.c.e value; every other kind reports d as
        // the event time and e as the new media metadata.
        switch (this.c) {
            case 0:
                a_2.R((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e) this.e, (b_2) obj);
                return;
            default:
                ((AnalyticsListener) obj).onMediaMetadataChanged((AnalyticsListener.EventTime) this.d, (MediaMetadata) this.e);
        }
    }

    public f0_2(final Object target, final Object argument, final int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }
}
