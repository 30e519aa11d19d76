/*
 * Binds the rows of a post's options bottom sheet from a view that has already been inflated
 * elsewhere. bind resolves eleven views below the given root in a fixed order inside a labelled
 * block. A full set builds the binding; the first missing view ends the block, and the method
 * throws with that view's resource name. Each row is a LinearLayout, and the pin and mute rows
 * also get their inner TextView so their labels are reachable apart from the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

/**
 * Holds the rows of R.layout.bottomsheet_post, the options sheet of a post (OptionMenu_Post): share,
 * fullscreen, download, copy link, pin (with its label), edit, mute (with its label), report and
 * delete.
 */
public final class OptionMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomsheetShareButton;

  @NonNull
  public final LinearLayout bottomsheetFullscreenButton;

  @NonNull
  public final LinearLayout bottomsheetDownloadButton;

  @NonNull
  public final LinearLayout copyInternalLink;

  @NonNull
  public final LinearLayout bottomsheetPinPostButton;

  @NonNull
  public final TextView bottomsheetPinPostButtonText;

  @NonNull
  public final LinearLayout bottomsheetEditButton;

  @NonNull
  public final LinearLayout bottomsheetMuteButton;

  @NonNull
  public final TextView bottomsheetMuteButtonText;

  @NonNull
  public final LinearLayout bottomsheetReportButton;

  @NonNull
  public final LinearLayout bottomsheetDeleteButton;

  /**
   * Stores the values as given; bind is the path that guarantees none of them is null.
   */
  public OptionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheetShareButton,
      @NonNull LinearLayout bottomsheetFullscreenButton,
      @NonNull LinearLayout bottomsheetDownloadButton, @NonNull LinearLayout copyInternalLink,
      @NonNull LinearLayout bottomsheetPinPostButton,
      @NonNull TextView bottomsheetPinPostButtonText, @NonNull LinearLayout bottomsheetEditButton,
      @NonNull LinearLayout bottomsheetMuteButton, @NonNull TextView bottomsheetMuteButtonText,
      @NonNull LinearLayout bottomsheetReportButton,
      @NonNull LinearLayout bottomsheetDeleteButton) {
    this.rootView = rootView;
    this.bottomsheetShareButton = bottomsheetShareButton;
    this.bottomsheetFullscreenButton = bottomsheetFullscreenButton;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.copyInternalLink = copyInternalLink;
    this.bottomsheetPinPostButton = bottomsheetPinPostButton;
    this.bottomsheetPinPostButtonText = bottomsheetPinPostButtonText;
    this.bottomsheetEditButton = bottomsheetEditButton;
    this.bottomsheetMuteButton = bottomsheetMuteButton;
    this.bottomsheetMuteButtonText = bottomsheetMuteButtonText;
    this.bottomsheetReportButton = bottomsheetReportButton;
    this.bottomsheetDeleteButton = bottomsheetDeleteButton;
  }

  /**
   * Returns LinearLayout, the type bind casts the root to, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates no views: rootView must already be the top view of the sheet layout, because every
   * lookup searches only below it.
   */
  @NonNull
  public static OptionMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that is missing.
    missingId: {
      id = R.id.bottomsheet_share_button;
      // findChildViewById returns null for an absent id, and the null check then breaks before any
      // later lookup runs.
      LinearLayout bottomsheetShareButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetShareButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_fullscreen_button;
      LinearLayout bottomsheetFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetFullscreenButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_download_button;
      LinearLayout bottomsheetDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDownloadButton == null) {
        break missingId;
      }

      id = R.id.copy_internal_link;
      LinearLayout copyInternalLink = ViewBindings.findChildViewById(rootView, id);
      if (copyInternalLink == null) {
        break missingId;
      }

      id = R.id.bottomsheet_pin_post_button;
      LinearLayout bottomsheetPinPostButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetPinPostButton == null) {
        break missingId;
      }

      // The pin label is looked up separately from its row, so a layout that has the row but not
      // this text still fails here.
      id = R.id.bottomsheet_pin_post_button_text;
      TextView bottomsheetPinPostButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetPinPostButtonText == null) {
        break missingId;
      }

      id = R.id.bottomsheet_edit_button;
      LinearLayout bottomsheetEditButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetEditButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mute_button;
      LinearLayout bottomsheetMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMuteButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mute_button_text;
      TextView bottomsheetMuteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMuteButtonText == null) {
        break missingId;
      }

      id = R.id.bottomsheet_report_button;
      LinearLayout bottomsheetReportButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetReportButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_delete_button;
      LinearLayout bottomsheetDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDeleteButton == null) {
        break missingId;
      }

      // The root is cast only after all eleven views were found, so a root that is not a
      // LinearLayout throws ClassCastException only at this point.
      return new OptionMenuBinding((LinearLayout) rootView, bottomsheetShareButton,
          bottomsheetFullscreenButton, bottomsheetDownloadButton, copyInternalLink,
          bottomsheetPinPostButton, bottomsheetPinPostButtonText, bottomsheetEditButton,
          bottomsheetMuteButton, bottomsheetMuteButtonText, bottomsheetReportButton,
          bottomsheetDeleteButton);
    }
    // Worked case: every view before the edit row exists but bottomsheet_edit_button is absent.
    // The block breaks at the seventh lookup with id equal to R.id.bottomsheet_edit_button, and
    // getResourceName gives its package:id/bottomsheet_edit_button name. The NullPointerException
    // message ends with that name, and the mute, report and delete lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
