/*
 * Resolves the views of a feed screen from an inflated hierarchy and keeps them as fields. bind
 * looks up eleven children by resource id in a fixed order and stops at the first one that is
 * missing, reporting its resource name in a NullPointerException. Only when all eleven are found
 * does it cast the root to RelativeLayout and call the constructor. The constructor maps its
 * positional parameters onto fields whose names differ from the parameters, and it stores one view
 * in two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrovan.nnkphbs.patriots.R;

public final class FeedBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final LinearLayout newChatNewGroup;
    @NonNull public final ImageView newChatButtonImg;
    @NonNull public final ImageView chatBackgroundImage;
    @NonNull public final FrameLayout mediaFrame;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout searchLockedView;
    @NonNull public final RelativeLayout extraButtonsClickWrapper;
    @NonNull public final LinearLayout newChatButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final LinearLayout wrapButtonsNichtSichtbar;
    @NonNull public final LinearLayout newChatSearch;
    /** The click wrapper again, whose colour BackgroundColorListener animates. */
    @NonNull public final RelativeLayout backgroundView;

    /**
     * Parameter names do not match the fields they fill. For example, coverImage goes to
     * chatBackgroundImage, headerLayout to extraButtonsClickWrapper, and leftPanel to
     * wrapButtonsNichtSichtbar. When passing views, follow the assignments below rather than the
     * parameter names.
     */
    public FeedBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mediaFrame,
            @NonNull ImageView coverImage, @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ImageView avatarImage, @NonNull LinearLayout actionRow,
            @NonNull LinearLayout infoRow, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView feedList, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootView;
        this.mediaFrame = mediaFrame;
        this.chatBackgroundImage = coverImage;
        this.extraButtonsClickWrapper = headerLayout;
        // This is the same object as extraButtonsClickWrapper, so any state set on the view
        // through one field is seen through the other.
        this.backgroundView = headerLayout;
        this.wrapButtonsNichtSichtbar = leftPanel;
        this.newChatSearch = rightPanel;
        this.newChatButtonImg = avatarImage;
        this.newChatNewGroup = actionRow;
        this.newChatButton = infoRow;
        this.progressBar = loadingBar;
        this.recyclerView = feedList;
        this.searchLockedView = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Lookups run in the same order as the constructor's view parameters after the root, so each
     * found local is passed straight through. If the root is not a RelativeLayout, the cast in the
     * return throws ClassCastException, but only after every child lookup has succeeded.
     */
    @NonNull
    public static FeedBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that is missing.
        missingId: {
            id = R.id.mediaFrame;
            FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, id);
            if (mediaFrame == null) {
                break missingId;
            }

            id = R.id.chatBackgroundImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.extraButtonsClickWrapper;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.wrapButtonsNichtSichtbar;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.newChatSearch;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.newChatButtonImg;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.newChatNewGroup;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.newChatButton;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
            if (feedList == null) {
                break missingId;
            }

            id = R.id.searchLockedView;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // This line is reached only when all eleven lookups returned non-null. Because the
            // labeled block exits here with a return, reaching the code after the block always
            // means a view was missing.
            return new FeedBinding((RelativeLayout) rootView, mediaFrame, coverImage, headerLayout,
                    leftPanel, rightPanel, avatarImage, actionRow, infoRow, loadingBar, feedList,
                    footerLayout);
        }
        // Example: if the ProgressBar lookup returns null, id still holds R.id.progressBar from
        // the step before that lookup, so the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
