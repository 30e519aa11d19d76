package app.vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.iab.vast.VastRequest;
import com.explorestack.iab.vast.activity.VastActivity;

import common.ClickAction;

/**
 * Callbacks for the primary events of a {@link VastActivity}.
 */
public interface VastActivityListener extends VastErrorListener {

  /**
   * Called when the {@link VastActivity} is shown.
   *
   * @param vastActivity reference to the current VastActivity
   * @param vastRequest reference to the {@link VastRequest} that invoked this callback
   */
  void onVastShown(@NonNull VastActivity vastActivity, @NonNull VastRequest vastRequest);

  /**
   * Called when the {@link VastActivity} is dismissed.
   *
   * @param vastActivity reference to the current VastActivity
   * @param vastRequest reference to the {@link VastRequest} that invoked this callback
   */
  void onVastDismiss(
      @NonNull VastActivity vastActivity,
      @Nullable VastRequest vastRequest,
      boolean buttonComplete);

  /**
   * Called when the {@link VastActivity} is completed.
   *
   * @param vastActivity reference to the current VastActivity
   * @param vastRequest reference to the {@link VastRequest} that invoked this callback
   */
  void onVastComplete(@NonNull VastActivity vastActivity, @NonNull VastRequest vastRequest);

  /**
   * Called when the {@link VastActivity} is clicked.
   *
   * @param vastActivity reference to the current VastActivity
   * @param vastRequest reference to the {@link VastRequest} that invoked this callback
   * @param clickAction the {@link ClickAction} of this click
   * @param url url of the clicked link
   */
  void onVastClick(
      @NonNull VastActivity vastActivity,
      @NonNull VastRequest vastRequest,
      @NonNull ClickAction clickAction,
      @Nullable String url);
}
