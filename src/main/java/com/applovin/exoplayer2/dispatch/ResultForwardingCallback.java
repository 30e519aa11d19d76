/*
 * Keeps one object and a selector id and implements several callback interfaces, each method
 * casting first to the type it needs and forwarding to it. Only then and a consult the id; the
 * other methods ignore it, so an instance is usable only through the interface that matches what
 * first holds.
 */
package com.applovin.exoplayer2.dispatch;

import com.applovin.exoplayer2.dispatch.a_2;
import com.applovin.exoplayer2.dispatch.b_2;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.j;
import com.my.target.j8_2;
import com.my.target.l3_2;
import com.my.target.m8_2;
import com.my.target.m_2;

import java.util.concurrent.CountDownLatch;

import sentry.ProviderHost;
import sentry.ProviderSource;
import sentry.Session;

public final class ResultForwardingCallback implements com.applovin.exoplayer2.l.p_2.a_2,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, Continuation, AppCheckTokenListener, j.b_2,
    ProviderHost.Listener {
  public final int id;
  public final Object first;

  public ResultForwardingCallback(Object first, int id) {
    this.id = id;
    this.first = first;
  }

    @Override
  public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
    // Wraps the single definition in a one-element array so the random factory's batch method can
    // serve one adaptive selection, then takes element 0.
    return ((RandomTrackSelection.Factory) first).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
  }

  @Override
  public final void invoke(Object listener) {
    a_2.q((b_2.a_2) first,
            (b_2) listener);
  }
  @Override
  public final void onAppCheckTokenChanged(AppCheckTokenResult result) {
    FirebaseAppCheckTokenProvider.c((FirebaseAppCheckTokenProvider) first, result);
  }

  @Override
  public final Object then(Task task) {
    // Id 2 passes a latch and the task to Utils.c; any other id passes a document reference and
    // the task to CollectionReference.d.
    switch(id) {
      case 2:
        return Utils.c((CountDownLatch) first, task);

      default:
        return CollectionReference.d((DocumentReference) first, task);
    }
  }

    @Override
    public final void a(m_2 result, String reason) {
        // Id 5 hands the result to the interstitial ad, and any other id passes it to j8_2.a;
        // result must be the subtype that each branch casts to.
        switch(id) {
          case 5:
            ((BaseInterstitialAd) first).handleResult((l3_2) result, reason);
            break;

          default:
            j8_2.a((j8_2) first, (m8_2) result, reason);
        }
    }

  @Override
  public final Object fetch() {
    return ((ProviderSource) first).resolve();
  }

  /**
   * With a handler, the session retries unless it is retryable yet canRetry returns false. Without
   * a handler, only a pending status has its value delivered, and otherwise nothing happens.
   */
  public final void retryPending() {
    Session session = (Session) first;
    Session.Status status = session.status;
    if (session.handler != null) {
      if (!session.retryable || session.canRetry()) {
        session.retry();
      }
    } else if (status.pending) {
      session.deliver(status.value);
    }

  }
}
