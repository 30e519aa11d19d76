package app.vast;

import android.content.Context;

import androidx.annotation.NonNull;

import com.explorestack.iab.vast.VastRequest;

/**
 * Error callback shared by VastLoadListener and VastActivityListener, which both extend it.
 */
public interface VastErrorListener {

  /**
   * Called when an error occurs for a {@link com.explorestack.iab.vast.VastRequest}.
   *
   * @param context current context instance
   * @param vastRequest reference to the {@link com.explorestack.iab.vast.VastRequest} that invoked
   *     this callback
   * @param errorCode error code
   */
  void onVastError(@NonNull Context context, @NonNull VastRequest vastRequest, int errorCode);
}
