/*
 * Callback for a VAST request that finished loading, plus the inherited error callback.
 */
package app.vast;

import androidx.annotation.NonNull;

import com.explorestack.iab.vast.VastRequest;

public interface VastLoadListener extends VastErrorListener {
  void onVastLoaded(@NonNull VastRequest vastRequest);
}
