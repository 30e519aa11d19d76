/*
 * Bundles an object, an int and a selector id into one event that a listener set replays on each
 * listener; id 0 hands all three to a_2.w, and any other id reports a playback state change.
 */
package com.applovin.exoplayer2.dispatch;

import com.applovin.exoplayer2.dispatch.a_2;
import com.applovin.exoplayer2.dispatch.b_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IndexedEventCallback implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
  public final int id;
  public final Object first;
  public final int value;

  public IndexedEventCallback(Object first, int value, int id) {
    this.id = id;
    this.first = first;
    this.value = value;
  }

  @Override
  public final void invoke(Object listener) {
    // Each listener must match the cast of the branch that id selects, or invoke throws
    // ClassCastException.
    switch (id) {
        case 0 -> a_2.w((b_2.a_2) first,
                value,
                (b_2) listener);

        default -> ((AnalyticsListener) listener).onPlaybackStateChanged((AnalyticsListener.EventTime) first, value);
    }
  }
}
