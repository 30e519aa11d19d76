/*
 * Keeps two objects and a selector id and answers several callback interfaces. execute returns
 * Uploader.d of the uploader and transport context as a synchronization guard's critical section.
 * invoke replays a listener event chosen by id, and loadImage starts a Glide request, also chosen
 * by id, into a view. Each branch casts first and second to its own types, so an instance works
 * only for the id and interface it was built for.
 */
package com.applovin.exoplayer2.dispatch;

import com.applovin.exoplayer2.dispatch.a_2;
import com.applovin.exoplayer2.dispatch.b_2;
import com.bumptech.glide.RequestManager;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.stories.StoryActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.LikeNotificationAdapter;
import app.imageloader.ActivityHelper;
import app.models.Story;
import app.stories.StoryImageLoadCallback;

import com.bumptech.glide.request.RequestOptions;

public final class MultiTargetCallback implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection,
    ListenerSet.Event, ActivityHelper.ImageLoadCallback {
  public final int id;
  public final Object first;
  public final Object second;

  public MultiTargetCallback(Object first, Object second, int id) {
    this.id = id;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object execute() {
    return Uploader.d((Uploader) first, (TransportContext) second);
  }

  @Override
  public final void invoke(Object listener) {
    // Id 0 calls a_2.j0 and id 2 reports a downstream format change; every other id, 1 included,
    // reports that video decoding was enabled.
    switch (id) {
        case 0 -> a_2.j0((b_2.a_2) first,
                (com.applovin.exoplayer2.c.e) second,
                (b_2) listener);
        case 2 ->
                ((AnalyticsListener) listener).onDownstreamFormatChanged((AnalyticsListener.EventTime) first, (MediaLoadData) second);
        default ->
                ((AnalyticsListener) listener).onVideoEnabled((AnalyticsListener.EventTime) first, (DecoderCounters) second);
    }
  }

  @Override
  public final void loadImage(RequestManager manager) {
    switch (id) {

        case 4
                -> {MessageActivity.ProfileListener outer = ((MessageActivity.ProfileListener) first);
          String string = (String) second;
          manager.load(string).placeholder(R.drawable.default_profile_pic).into(outer.outer.binding.avatarView);}

        case 5
                -> {
          StoryActivity outer = (StoryActivity) first;
          Story story = (Story) second;

          // The image URL is the activity's imageUri, not second; the Story only reaches the
          // StoryImageLoadCallback, which learns how the load ends.
          manager.load(outer.imageUri).dontAnimate().listener(new StoryImageLoadCallback(outer, story)).into(outer.binding.storyImage);}

        default
                -> {
          String url = (String) first;
          LikeNotificationAdapter.ItemViewHolder holder = (LikeNotificationAdapter.ItemViewHolder) second;

          // The post image is decoded at 250 by 250 pixels, whatever the size of the view.
          RequestOptions requestOptions = new RequestOptions().override(250, 250);
          manager.load(url).apply(requestOptions).dontAnimate().into(holder.postImage);}
    }
  }
}
