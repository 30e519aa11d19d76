/*
 * Wraps one onVastLoaded call for a given request in a Runnable, so the load callback can be run
 * later or posted to another thread.
 */
package app.vast;

import com.explorestack.iab.vast.VastRequest;

public final class VastLoadedNotifier implements Runnable {

  public final VastLoadListener listener;
  public final VastRequest request;

  public VastLoadedNotifier(VastRequest vastRequest, VastLoadListener vastLoadListener) {
    this.request = vastRequest;
    this.listener = vastLoadListener;
  }

  @Override
  public final void run() {
    this.listener.onVastLoaded(this.request);
  }
}
