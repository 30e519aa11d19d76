/*
 * Binds an already inflated search screen. bind walks fifteen child IDs in a fixed order, stops at
 * the first one not found under the given root and throws with that ID's resource name; otherwise
 * it builds the object from eleven of the found views plus the root. The lookups for bar,
 * endWrapper, searchIcon and sr act only as presence checks. The root passed in becomes rootView
 * after a cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

public final class DiscoverSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.goback_from_hints.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Found under R.id.bar_wrap, not R.id.bar, whose view is checked but not stored.
   */
  @NonNull
  public final LinearLayout barWrapper;

  /**
   * Found under R.id.clearEditText.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout discoverWrapper;

  /**
   * Found under R.id.entdecken_profiles; searchResultsRecycler is a second, separate RecyclerView
   * from R.id.recyclerSearchResults.
   */
  @NonNull
  public final RecyclerView profilesRecycler;

  /**
   * Found under R.id.ProgressBar and separate from searchingIndicator, which comes from its own
   * ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.no_results_found.
   */
  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final RecyclerView searchResultsRecycler;

  @NonNull
  public final LinearLayout searchResultsWrapper;

  /**
   * Found under R.id.search_user.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ProgressBar searchingIndicator;

  /**
   * progressBar comes second, ahead of barWrapper, and backIcon sits between profilesRecycler and
   * noResultsLayout, so the order differs from the fields. The paired RecyclerView, ProgressBar
   * and ImageView parameters can also be swapped without a compile error.
   */
  public DiscoverSearchBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout barWrapper, @NonNull ImageView clearIcon,
      @NonNull LinearLayout discoverWrapper, @NonNull RecyclerView profilesRecycler,
      @NonNull ImageView backIcon, @NonNull LinearLayout noResultsLayout,
      @NonNull RecyclerView searchResultsRecycler, @NonNull LinearLayout searchResultsWrapper,
      @NonNull EditText searchInput, @NonNull ProgressBar searchingIndicator) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.barWrapper = barWrapper;
    this.clearIcon = clearIcon;
    this.discoverWrapper = discoverWrapper;
    this.profilesRecycler = profilesRecycler;
    this.progressBar = progressBar;
    this.noResultsLayout = noResultsLayout;
    this.searchResultsRecycler = searchResultsRecycler;
    this.searchResultsWrapper = searchResultsWrapper;
    this.searchInput = searchInput;
    this.searchingIndicator = searchingIndicator;
  }

  /**
   * rootView must be a ViewGroup: ViewBindings.findChildViewById searches only the subtrees of the
   * root's children and returns null for a plain View, so that case fails at the first check with
   * R.id.ProgressBar's name.
   */
  @NonNull
  public static DiscoverSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    // Some children are only checked for presence and not kept.
    int id;
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_wrap;
      LinearLayout barWrapper = ViewBindings.findChildViewById(rootView, id);
      if (barWrapper == null) {
        break missingId;
      }

      id = R.id.clearEditText;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.discoverWrapper;
      LinearLayout discoverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (discoverWrapper == null) {
        break missingId;
      }

      id = R.id.endWrapper;
      LinearLayout endWrapper = ViewBindings.findChildViewById(rootView, id);
      if (endWrapper == null) {
        break missingId;
      }

      id = R.id.entdecken_profiles;
      RecyclerView profilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecycler == null) {
        break missingId;
      }

      id = R.id.goback_from_hints;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.no_results_found;
      LinearLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerSearchResults;
      RecyclerView searchResultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecycler == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchResultsWrapper;
      LinearLayout searchResultsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsWrapper == null) {
        break missingId;
      }

      id = R.id.search_user;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchingIndicator;
      ProgressBar searchingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchingIndicator == null) {
        break missingId;
      }

      id = R.id.sr;
      TableRow searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other ViewGroup can pass every lookup
      // and then fail here with ClassCastException.
      return new DiscoverSearchBinding((RelativeLayout) rootView, progressBar, barWrapper,
          clearIcon, discoverWrapper, profilesRecycler, backIcon, noResultsLayout,
          searchResultsRecycler, searchResultsWrapper, searchInput, searchingIndicator);
    }
    // Example: if every ID through searchingIndicator is found but R.id.sr is not, id still holds
    // R.id.sr. The message then ends in its resource name of the form package:id/sr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
