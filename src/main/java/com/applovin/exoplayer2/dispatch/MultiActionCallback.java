/*
 * Keeps two objects and a selector id and answers several callback interfaces with them. execute
 * runs as a synchronization guard's critical section and returns Uploader.g of the uploader and
 * iterable. invoke replays a listener event chosen by id, and loadImage starts a Glide request,
 * also chosen by id, that fills an image view. The id selects a branch only inside each method, so
 * first and second must hold the types that the branch for this instance's id and interface casts
 * to.
 */
package com.applovin.exoplayer2.dispatch;

import com.applovin.exoplayer2.dispatch.a_2;
import com.applovin.exoplayer2.dispatch.b_2;
import com.applovin.exoplayer2.an;
import com.bumptech.glide.RequestManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.evrovan.media.odomamedia.report.ViewMessageReport;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.LikeNotificationAdapter;
import app.chat2.ChatListAdapter;
import app.imageloader.ActivityHelper;
import app.models.Report;
import moderation.ReportImageListener;
import app.stories.StoryAdapter;

import com.bumptech.glide.request.RequestOptions;

public final class MultiActionCallback implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection,
    ListenerSet.Event, ActivityHelper.ImageLoadCallback {
  public final int id;
  public final Object first;
  public final Object second;

  public MultiActionCallback(Object first, Object second, int id) {
    this.id = id;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object execute() {
    return Uploader.g((Uploader) first, (Iterable) second);
  }

  @Override
  public final void invoke(Object listener) {
    // Ids 0 and 1 call a_2 helpers with the listener cast to b_2; every other id reports an audio
    // sink error to an AnalyticsListener.
    switch (id) {
        case 0 -> a_2.o((b_2.a_2) first,
                (Exception) second,
                (b_2) listener);

        case 1 -> a_2.u((b_2.a_2) first,
                (an.a_2) second,
                (b_2) listener);

        default -> ((AnalyticsListener) listener).onAudioSinkError((AnalyticsListener.EventTime) first, (Exception) second);
    }
  }

  @Override
  public final void loadImage(RequestManager manager) {
    // Ids 4, 5 and 6 have their own branches; any other id takes the default, which treats first
    // as a URL and second as a like-notification holder.
    switch (id) {

        case 4
                -> {
          String imageUrl = (String) first;
          ChatListAdapter.ChatViewHolder holder = (ChatListAdapter.ChatViewHolder) second;

          manager.load(imageUrl).placeholder(R.drawable.default_group_pic).into(holder.profileImageView);
        }

        case 5
                -> {ViewMessageReport report = (ViewMessageReport) first;
          String string = (String) second;
          Report currentReport = ViewMessageReport.currentReport;
          // dontAnimate drops the fade-in, and the ReportImageListener built from the report is
          // told how the load ends; the image goes into the avatar view of the report host's
          // binding.
          manager.load(string).dontAnimate().listener(new ReportImageListener(report)).into(report.host.binding.avatar);}

        case 6
                -> {
          String avatarUrl = (String) first;
          StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder) second;

          manager.load(avatarUrl).placeholder(R.drawable.default_profile_pic).into(holder.storyPhoto);}

        default
                -> {
          String url = (String) first;
          LikeNotificationAdapter.ItemViewHolder holder = (LikeNotificationAdapter.ItemViewHolder) second;

          // override(250, 250) decodes the post image at 250 by 250 pixels, whatever the size of
          // the view.
          RequestOptions requestOptions = new RequestOptions().override(250, 250);
          manager.load(url).apply(requestOptions).dontAnimate().into(holder.postImage);}
    }
  }
}
