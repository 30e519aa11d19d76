/*
 * Inflates a member-list layout, checks that each required child view is present, and wraps the
 * back button, member list, progress bar and title in one object. inflate is the entry point: it
 * inflates without attaching, looks the IDs up one after another, and either builds the binding or
 * throws with the name of the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;

public final class GroupMembersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  public GroupMembersBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView memberList, @NonNull ProgressBar progressBar,
      @NonNull TextView titleView) {
    this.root = rootView;
    this.backButton = backButton;
    this.memberList = memberList;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @NonNull
  public static GroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new tree detached: parent only supplies layout parameters, so the
    // caller must add getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.fragment_view_group_members, parent, false);
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id on the failed lookup. For example, if goBack is absent, id holds R.id.goBack and the
    // message below names goBack.
    missingId: {
      id = R.id.ToolBar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageButton goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.memberRecyclerView;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The title ID is this layout's own (AppsFlyer ships no R class here).
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here rather than a missing-view error.
      return new GroupMembersBinding((RelativeLayout) rootView, goBack, memberRecyclerView,
          progressbar, title);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its "package:id/name"
    // text, so the message ends in the view's entry name, such as id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
