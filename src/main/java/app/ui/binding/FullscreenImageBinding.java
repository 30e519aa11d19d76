/*
 * Inflates the fullscreen image layout and checks that each of nine required views is present
 * before building the binding. inflate looks the views up in a fixed order inside a labelled block
 * and returns a fully populated binding when all are found. Otherwise it leaves the block and
 * throws an exception naming the first missing id. The constructor only stores what inflate found,
 * and getRoot returns the root as its concrete RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds the views of R.layout.fullscreen_image, shared by FullscreenImageActivity and
 * FullscreenImageFragment: the zoomable photo with a top bar (back, titles, close) and a bottom bar
 * (download, orientation lock).
 */
public final class FullscreenImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageButton lockButton;

  public FullscreenImageBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
      @NonNull LinearLayout topBar, @NonNull ImageButton backButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageButton closeButton,
      @NonNull LinearLayout bottomBar, @NonNull ImageButton downloadButton,
      @NonNull ImageButton lockButton) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.bottomBar = bottomBar;
    this.downloadButton = downloadButton;
    this.lockButton = lockButton;
  }

  /**
   * Narrowing the return type to RelativeLayout lets callers use the root's layout type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without attaching, so the parent (if any) only supplies layout params.
    View rootView = inflater.inflate(R.layout.fullscreen_image, null, false);
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that is missing.
    missingId: {
      id = R.id.photoView;
      // findChildViewById searches below the root and returns null, not an exception, when the id
      // is absent, which is what lets each check break out.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.lockButton;
      ImageButton lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast happens last, so a root that
      // is not a RelativeLayout throws ClassCastException only after every view was found.
      return new FullscreenImageBinding((RelativeLayout) rootView, photoView, topBar, backButton,
          titleText, subtitleText, closeButton, bottomBar, downloadButton, lockButton);
    }
    // Only reached through a break. getResourceName turns the integer id into its
    // package:type/entry name. For example, if topBar is absent the block stops at the second
    // lookup, id still holds R.id.topBar, and the message ends with that name; the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
