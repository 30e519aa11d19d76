/*
 * Binds the group info screen layout, activity_group_info. inflate inflates it with no parent and
 * looks up thirty-two children by id in a fixed order. It throws a NullPointerException naming the
 * first missing one. The view found under reasonsWrapper is wrapped through
 * ReasonCountsBinding.bind, so that field holds a nested binding rather than a view. The
 * constructor stores twenty-six references and then fills fourteen alias fields that point at the
 * same view objects, so listener code may use either name. getRoot returns the RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.evrovan.nnkphbs.patriots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addMembersButton;

  @NonNull
  public final LinearLayout adminButtonsWrapper;

  @NonNull
  public final TextView allowsNSFWHint;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout copyLink;

  @NonNull
  public final TextView dateCreatedText;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button editGroupInfoButton;

  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final CircleImageView groupImage;

  /**
   * Backs three alias fields, groupNameText, headerView and copyableText, so any change to it
   * shows under all four names.
   */
  @NonNull
  public final TextView groupname;

  @NonNull
  public final TextView inviteLinkText;

  @NonNull
  public final LinearLayout inviteLinkWrapAlles;

  @NonNull
  public final LinearLayout leaveGroupButton;

  @NonNull
  public final TextView memberTitel;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageButton nutzerlupeButton;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Holds the nested binding made by ReasonCountsBinding.bind from the view with id
   * reasonsWrapper, not that view itself.
   */
  @NonNull
  public final ReasonCountsBinding reasonsWrapper;

  @NonNull
  public final LinearLayout reportGroup;

  @NonNull
  public final LinearLayout shareInChat;

  @NonNull
  public final LinearLayout specialContentAllowedHintsWrapper;

  @NonNull
  public final Button viewMembersButton;

  /**
   * Shared by createdOnLayout and createdOnSection, so hiding it through any of the three names
   * hides one and the same row.
   */
  @NonNull
  public final LinearLayout when_created_info;

  /**
   * The NestedScrollView with id wrapAlles, also reachable as scrollView.
   */
  @NonNull
  public final NestedScrollView wrapAlles;

  /**
   * The same views again under the names ActivityGroupInfo's listeners read: the group name (also
   * the header that scrolls on click and copies on long click), counts, buttons, creation date and
   * invite link rows.
   */
  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView copyableText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final LinearLayout leaveButton;

  @NonNull
  public final Button membersButton;

  @NonNull
  public final LinearLayout createdOnLayout;

  @NonNull
  public final LinearLayout createdOnSection;

  @NonNull
  public final TextView createdOnText;

  @NonNull
  public final LinearLayout copyInviteLinkButton;

  @NonNull
  public final LinearLayout inviteLinkLayout;

  @NonNull
  public final LinearLayout shareInviteLinkButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Arguments are positional and many share a type: several TextViews, LinearLayouts and Buttons.
   * Swapping two of them compiles but binds the wrong view. No argument is checked for null.
   */
  public GroupInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button addMembersButton,
      @NonNull LinearLayout adminButtonsWrapper, @NonNull TextView allowsNSFWHint,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout copyLink,
      @NonNull TextView dateCreatedText, @NonNull TextView desc,
      @NonNull Button editGroupInfoButton, @NonNull ImageButton goBack,
      @NonNull CircleImageView groupImage, @NonNull TextView groupname,
      @NonNull TextView inviteLinkText, @NonNull LinearLayout inviteLinkWrapAlles,
      @NonNull LinearLayout leaveGroupButton, @NonNull TextView loliHint,
      @NonNull TextView memberTitel, @NonNull TextView messageCount,
      @NonNull ImageButton nutzerlupeButton, @NonNull ProgressBar progressbar,
      @NonNull ReasonCountsBinding reasonsWrapper, @NonNull LinearLayout reportGroup,
      @NonNull LinearLayout shareInChat, @NonNull LinearLayout specialContentAllowedHintsWrapper,
      @NonNull Button viewMembersButton, @NonNull LinearLayout when_created_info,
      @NonNull NestedScrollView wrapAlles) {
    this.rootView = rootView;
    this.addMembersButton = addMembersButton;
    this.adminButtonsWrapper = adminButtonsWrapper;
    this.allowsNSFWHint = allowsNSFWHint;
    this.bannerContainer = bannerContainer;
    this.copyLink = copyLink;
    this.dateCreatedText = dateCreatedText;
    this.desc = desc;
    this.editGroupInfoButton = editGroupInfoButton;
    this.goBack = goBack;
    this.groupImage = groupImage;
    this.groupname = groupname;
    this.inviteLinkText = inviteLinkText;
    this.inviteLinkWrapAlles = inviteLinkWrapAlles;
    this.leaveGroupButton = leaveGroupButton;
    this.memberTitel = memberTitel;
    this.messageCount = messageCount;
    this.nutzerlupeButton = nutzerlupeButton;
    this.progressbar = progressbar;
    this.reasonsWrapper = reasonsWrapper;
    this.reportGroup = reportGroup;
    this.shareInChat = shareInChat;
    this.specialContentAllowedHintsWrapper = specialContentAllowedHintsWrapper;
    this.viewMembersButton = viewMembersButton;
    this.when_created_info = when_created_info;
    this.wrapAlles = wrapAlles;
    // Every assignment from here on reuses a reference already stored above, so no alias can
    // differ from its original. groupname backs three names and when_created_info backs two.
    this.groupNameText = groupname;
    this.headerView = groupname;
    this.copyableText = groupname;
    // memberCountText is the memberTitel view and messageCountText is the messageCount view, so
    // setting text through either name changes the same widget.
    this.memberCountText = memberTitel;
    this.messageCountText = messageCount;
    // leaveButton is the leaveGroupButton LinearLayout and membersButton is the viewMembersButton
    // Button, so a click listener set through the alias replaces one set through the original
    // name.
    this.leaveButton = leaveGroupButton;
    this.membersButton = viewMembersButton;
    this.createdOnLayout = when_created_info;
    this.createdOnSection = when_created_info;
    // createdOnText is the dateCreatedText view, kept apart from the two row aliases above, which
    // point at when_created_info.
    this.createdOnText = dateCreatedText;
    // The three invite link aliases map to copyLink, inviteLinkWrapAlles and shareInChat, in that
    // order.
    this.copyInviteLinkButton = copyLink;
    this.inviteLinkLayout = inviteLinkWrapAlles;
    this.shareInviteLinkButton = shareInChat;
    this.scrollView = wrapAlles;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout that inflate cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static GroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the root element's layout attributes are
    // not turned into LayoutParams. The returned root is not attached anywhere until the caller
    // adds it.
    View rootView = inflater.inflate(R.layout.activity_group_info, null, false);
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks to the throw below, and id still names the failing view because it
    // is assigned before every lookup.
    missingId: {
      // For inflate to succeed, ToolBar, appodealBannerView, dividerText, verified, wrapInfoZeug
      // and wrapOptions must exist in the layout, though no field of the binding refers to them.
      id = R.id.ToolBar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id.addMembersButton;
      Button addMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (addMembersButton == null) {
        break missingId;
      }

      id = R.id.adminButtonsWrapper;
      LinearLayout adminButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adminButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.allowsNSFWHint;
      TextView allowsNSFWHint = ViewBindings.findChildViewById(rootView, id);
      if (allowsNSFWHint == null) {
        break missingId;
      }

      id = R.id.appodealBannerView;
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.copyLink;
      LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.dateCreatedText;
      TextView dateCreatedText = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedText == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dividerText;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.editGroupInfoButton;
      Button editGroupInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editGroupInfoButton == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageButton goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.groupImage;
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.groupname;
      TextView groupname = ViewBindings.findChildViewById(rootView, id);
      if (groupname == null) {
        break missingId;
      }

      id = R.id.inviteLinkText;
      TextView inviteLinkText = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkText == null) {
        break missingId;
      }

      id = R.id.inviteLinkWrapAlles;
      LinearLayout inviteLinkWrapAlles = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkWrapAlles == null) {
        break missingId;
      }

      id = R.id.leaveGroupButton;
      LinearLayout leaveGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveGroupButton == null) {
        break missingId;
      }

      id = R.id.loliHint;
      TextView loliHint = ViewBindings.findChildViewById(rootView, id);
      if (loliHint == null) {
        break missingId;
      }

      id = R.id.memberTitel;
      TextView memberTitel = ViewBindings.findChildViewById(rootView, id);
      if (memberTitel == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.nutzerlupeButton;
      ImageButton nutzerlupeButton = ViewBindings.findChildViewById(rootView, id);
      if (nutzerlupeButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.reasonsWrapper;
      // Looked up as a plain View; typed access to its children comes from the nested binding
      // built next.
      View reasonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reasonsWrapper == null) {
        break missingId;
      }
      // bind runs only after the null check, so it never receives null. It also runs before the
      // remaining lookups, so it is called even when a later lookup fails and the method then
      // throws.
      ReasonCountsBinding binding_reasonsWrapper = ReasonCountsBinding.bind(reasonsWrapper);

      id = R.id.reportGroup;
      LinearLayout reportGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportGroup == null) {
        break missingId;
      }

      id = R.id.shareInChat;
      LinearLayout shareInChat = ViewBindings.findChildViewById(rootView, id);
      if (shareInChat == null) {
        break missingId;
      }

      id = R.id.specialContentAllowedHintsWrapper;
      LinearLayout specialContentAllowedHintsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (specialContentAllowedHintsWrapper == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.viewMembersButton;
      Button viewMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMembersButton == null) {
        break missingId;
      }

      id = R.id.when_created_info;
      LinearLayout when_created_info = ViewBindings.findChildViewById(rootView, id);
      if (when_created_info == null) {
        break missingId;
      }

      id = R.id.wrapAlles;
      NestedScrollView wrapAlles = ViewBindings.findChildViewById(rootView, id);
      if (wrapAlles == null) {
        break missingId;
      }

      id = R.id.wrapInfoZeug;
      LinearLayout wrapInfoZeug = ViewBindings.findChildViewById(rootView, id);
      if (wrapInfoZeug == null) {
        break missingId;
      }

      id = R.id.wrapOptions;
      LinearLayout wrapOptions = ViewBindings.findChildViewById(rootView, id);
      if (wrapOptions == null) {
        break missingId;
      }

      // The nested binding is passed where the other arguments are views, matching the
      // reasonsWrapper constructor parameter type.
      return new GroupInfoBinding((RelativeLayout) rootView, addMembersButton, adminButtonsWrapper,
          allowsNSFWHint, bannerContainer, copyLink, dateCreatedText, desc, editGroupInfoButton,
          goBack, groupImage, groupname, inviteLinkText, inviteLinkWrapAlles, leaveGroupButton,
          loliHint, memberTitel, messageCount, nutzerlupeButton, progressbar, binding_reasonsWrapper,
          reportGroup, shareInChat, specialContentAllowedHintsWrapper, viewMembersButton,
          when_created_info, wrapAlles);
    }
    // Reached only through a break. The full resource name, for example one ending in
    // id/wrapOptions, names the first view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
