/*
 * Bundles a target, a value and a kind into one callback object. It can serve as a player-event
 * callback, a listener-set event, an iteration-finished event, a task continuation, an image-load
 * callback or a response callback. Single-argument invoke and the response callback choose their
 * branches by kind; the other methods ignore it. The iteration-finished callback is the only part
 * with logic of its own: it expects e to be the Player, builds an AnalyticsListener.Events from
 * the flags the listener set collected, and passes it to the listener's onEvents.
 */
package com.applovin.exoplayer2.a;

import android.os.SystemClock;
import android.util.SparseArray;

import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.evrovan.media.odomamedia.ui.FullscreenImageActivity;
import com.my.target.ads.MyTargetView;
import com.my.target.j;
import com.my.target.j4_2;
import com.my.target.k2;
import com.my.target.m8_2;
import com.my.target.m_2;
import com.my.target.o2_2;
import com.my.target.v4_2;

import java.util.Date;

import app.imageloader.ActivityHelper;

public final class g0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Continuation, ActivityHelper.ImageLoadCallback, j.b_2 {
    // Selects which forwarded call a shared callback method performs.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Passes the URL in e and the request manager to the activity, which builds and runs the
     * request itself.
     */
    @Override
    public final void loadImage(final RequestManager requestManager) {
        ((FullscreenImageActivity) this.d).loadImageWithGlide((String) this.e, requestManager);
    }

    @Override
    public final void a(m_2 response, String str) {
        // Kind 7 routes the response to MyTargetView.b with e as a v4_2.a_2; any other kind, for
        // example 0, routes it to k2.b with e as a j4_2. The response's runtime type must match
        // the branch taken.
        if (this.c != 7) {
            k2.b((k2) this.d, (j4_2) this.e, (o2_2) response, str);
            return;
        }
        MyTargetView.b((MyTargetView) this.d, (v4_2.a_2) this.e, (m8_2) response, str);
    }

    @Override
    public final Object then(final Task task) {
        // Passes the captured Date and the finished task to the handler; the value it returns
        // becomes the continuation's result.
        return ConfigFetchHandler.c((ConfigFetchHandler) this.d, (Date) this.e, task);
    }

    @Override
    public final void invoke(final Object obj) {
        // Kinds 0, 1 and 2 forward to a_2 helpers with an Exception, a String and an h.m_2 value
        // respectively; any other kind reports changed playback parameters.
        switch (this.c) {
            case 0:
                a_2.T((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                return;
            case 1:
                a_2.E((b_2.a_2) this.d, (String) this.e, (b_2) obj);
                return;
            case 2:
                a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) obj);
                return;
            default:
                ((AnalyticsListener) obj).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.d, (PlaybackParameters) this.e);
        }
    }

    @Override
    public final void invoke(final Object o, final FlagSet set) {
        // The collector keeps its event times private: each event is timed at the player's present state.
        final Player player = (Player) this.e;
        // Holds one EventTime per flag, keyed by the flag's event id, because
        // AnalyticsListener.Events looks up a time for each event in its flag set.
        final SparseArray<AnalyticsListener.EventTime> times = new SparseArray<>();
        for (int i = 0; i < set.size(); i++) {
            // Each entry reads the clock and the player again, so with two flags the entries can
            // differ by the time between reads. The period id is null, and the current timeline,
            // index and position fill both the event slots and the current slots.
            times.append(set.get(i), new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), player.getCurrentTimeline(), player.getCurrentMediaItemIndex(), null, player.getCurrentPosition(), player.getCurrentTimeline(), player.getCurrentMediaItemIndex(), null, player.getCurrentPosition(), player.getTotalBufferedDuration()));
        }
        ((AnalyticsListener) o).onEvents(player, new AnalyticsListener.Events(set, times));
    }

    public g0_2(final Object target, final Object argument, final int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }
}
