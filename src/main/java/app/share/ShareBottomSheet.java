/*
 * Bottom sheet for sharing a post, with rows for sending to other apps, reposting and forwarding
 * into a chat. The caller must set activity, userId and post before the view is built.
 * onCreateView inflates the layout, fails fast if a required child is missing, hides the content
 * and reads the AllowRepost flag stored under userId once. Either outcome of that read calls
 * setupButtons, which reveals the rows, wires their clicks and runs a bounce that
 * ShareSheetFocusListener repeats on focus. The handlers pass work to ShareDataListener,
 * PostActivity, or ChatOverviewFragment with ForwardToChatCallback.
 */
package app.share;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.animation.BetterBounceInterpolator;
import com.evrovan.nnkphbs.patriots.R;

import app.chat3.ChatOverviewFragment;
import app.models.Photo;
import app.ui.binding.ListItemBinding;

public class ShareBottomSheet extends BottomSheetDialogFragment {
    /**
     * Read by ShareSheetFocusListener; onCreate passes a literal 0 to setStyle rather than this
     * constant.
     */
    public static final int DEFAULT_STYLE = 0;
    /**
     * ForwardToChatCallback uses this to start MessageActivity, and the forward row uses its
     * fragment manager, so it must be the host activity.
     */
    public BaseActivity activity;
    public ListItemBinding binding;
    /**
     * Forms the path of the AllowRepost read, so it must be set before the sheet's view is
     * created.
     */
    public String userId;
    /**
     * Every row handler and ForwardToChatCallback read this post, so it must be non-null before
     * any row is clicked.
     */
    public Photo post;

    /**
     * Plays one bounce from 85% to full size on both axes over 500 ms. The two animators run side
     * by side and never repeat.
     */
    public final void pulseView(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.85f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.85f, 1f);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        scaleX.setInterpolator(new BetterBounceInterpolator(1, 0.2));
        scaleY.setInterpolator(new BetterBounceInterpolator(1, 0.2));
        scaleX.setRepeatCount(0);
        scaleY.setRepeatCount(0);
        scaleX.start();
        scaleY.start();
    }

    /**
     * Called once from the AllowRepost read in onCreateView, after the binding exists. allowRepost
     * decides whether the middle row gets a handler or is removed from the layout.
     */
    public final void setupButtons(boolean allowRepost, View view) {
        // The content stays hidden from onCreateView until this point, so the rows appear only
        // with their handlers attached.
        binding.wrapAlles.setVisibility(View.VISIBLE);
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareBottomSheet.this.dismiss();
            }
        });

        pulseView(binding.bottomLayout);
        pulseView(binding.middleLayout);
        pulseView(binding.topLayout);

        // The listener re-runs the pulse each time the window regains focus.
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ShareSheetFocusListener(this));

        // Share-to-apps row: it decides whether media exists, reads a value for the post's user
        // ID, and lets ShareDataListener build and send the share.
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareBottomSheet sheet = ShareBottomSheet.this;
                String imageURL = sheet.post.getImagePath();
                imageURL = com.appodeal.ads.networking.a_2.d(imageURL, 8);
                final String videoURL = sheet.post.getVideoPath();
                String currentUserId = sheet.post.getUserID();
                final String finalImageURL = imageURL;
                final String caption = sheet.post.getCaption();
                // textOnly is true only when both the transformed image path and the video path
                // are null or empty. In ShareDataListener this decides whether anything is
                // downloaded.
                final boolean textOnly = (finalImageURL == null || finalImageURL.isEmpty()) &&
                                         (videoURL == null || videoURL.isEmpty());

                // Den Benutzernamen des Verfassers holen
                android.support.v4.media.b_2
                        .b("Users", currentUserId, "username")
                        .addListenerForSingleValueEvent(new ShareDataListener(sheet, textOnly, caption, finalImageURL, videoURL));
            }
        });

        if (allowRepost) {
            binding.middleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShareBottomSheet sheet = ShareBottomSheet.this;
                    // Falls das ein bereits repostetes Foto ist, dann soll
                    // als Referenz der Ursprungspost dienen
                    String photoID = sheet.post.getRePostID();
                    // Both a null and an empty rePostID fall back to the post's own ID.
                    if (photoID == null || photoID.isEmpty()) {
                        photoID = sheet.post.getPhotoID();
                    }

                    // The extras copy the post's media paths, first-frame URL and caption, along
                    // with the reference ID.
                    Intent intent = new Intent(sheet.getContext(), PostActivity.class);
                    intent.putExtra("rePostID", photoID);
                    intent.putExtra("repostImageURL",       sheet.post.getImagePath());
                    intent.putExtra("repostVideoURL",       sheet.post.getVideoPath());
                    intent.putExtra("repostThumbnailURL",   sheet.post.getVideoThumbnail());
                    intent.putExtra("repostFirstFrameURL",  sheet.post.getFfurl());
                    intent.putExtra("repostText",           sheet.post.getCaption());

                    sheet.startActivity(intent);
                    // The transition is set right after startActivity, so it applies to this
                    // launch. getActivity must be non-null here.
                    sheet.getActivity().overridePendingTransition(R.anim.act_slideup, R.anim.act_slidedown);
                    sheet.dismiss();
                }
            });
        } else {
            // With reposts disallowed, or unknown after a failed read, the row is removed from the
            // layout rather than just hidden.
            binding.middleLayout.setVisibility(View.GONE);
        }

        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareBottomSheet sheet = ShareBottomSheet.this;

                // Chat-Auswahl öffnen; an den gewählten Chat wird der Beitrag weitergeleitet.
                final ForwardToChatCallback callback = new ForwardToChatCallback(sheet);

                ChatOverviewFragment frag = new ChatOverviewFragment();
                frag.callback = callback;

                Bundle args = new Bundle();
                args.putString("title", sheet.getContext().getString(R.string.ForwardToThreeDots));
                frag.setArguments(args);

                // The host activity's manager is used rather than the sheet's child manager, so
                // the picker outlives the dismissal below.
                FragmentManager fm = sheet.activity.getSupportFragmentManager();
                // If the activity's manager is destroyed, the picker is skipped but the sheet
                // still closes.
                if (!fm.isDestroyed()) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.setCustomAnimations(
                            R.anim.fade_in_hochschieb_search,
                            R.anim.empty,
                            R.anim.empty,
                            R.anim.fade_out_runterschieb_search);
                    // Added over the whole content area and put on the back stack under the same
                    // tag, so Back removes only the picker.
                    transaction.add(android.R.id.content, frag, ChatOverviewFragment.class.getName());
                    transaction.addToBackStack(ChatOverviewFragment.class.getName());
                    transaction.commit();
                }
                sheet.dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.AppModalStyleBottomDialog);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each required child is looked up in turn. id always holds the ID being checked, so the
        // first missing one is named in the exception at the end.
        View view = inflater.inflate(R.layout.bottomsheet_share_post, container, false);
        int id = R.id.chatWrapper;
        LinearLayout chatWrapper = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (chatWrapper != null) {
            id = R.id.chooseCameraIcon;
            ImageView chooseCameraIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (chooseCameraIcon != null) {
                id = R.id.chooseImageIcon;
                ImageView chooseImageIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (chooseImageIcon != null) {
                    id = R.id.chooseVideoIcon;
                    ImageView chooseVideoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (chooseVideoIcon != null) {
                        id = R.id.close;
                        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (closeButton != null) {
                            id = R.id.commentCount;
                            TextView commentCount = (TextView) ViewBindings.findChildViewById(view, id);
                            if (commentCount != null) {
                                id = R.id.otherAppWrapper;
                                LinearLayout otherAppWrapper = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (otherAppWrapper != null) {
                                    id = R.id.repostWrapper;
                                    LinearLayout repostWrapper = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (repostWrapper != null) {
                                        id = R.id.toolbar;
                                        RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            id = R.id.wrapAlles;
                                            LinearLayout wrapAlles = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (wrapAlles != null) {
                                                // The camera, image and video icons, commentCount
                                                // and toolbar are only checked for presence. The
                                                // binding keeps the root, chat wrapper, close
                                                // button, repost and other-app wrappers, and
                                                // wrapAlles.
                                                LinearLayout rootView = (LinearLayout) view;
                                                // The binding keeps the fourth view as the repost row and the fifth as the share-to-apps row.
                                                binding = new ListItemBinding(rootView, chatWrapper, closeButton, repostWrapper, otherAppWrapper, wrapAlles);
                                                // Hidden until setupButtons runs, so no row is
                                                // clickable before the repost flag is known.
                                                wrapAlles.setVisibility(View.INVISIBLE);
                                                View viewRoot = rootView;
                                                Home.getRootReference()
                                                    .child("UserEigenschaftenspeicher")
                                                    .child(userId)
                                                    .child("AllowRepost")
                                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                                        @Override
                                                        public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                            // An absent flag means reposts are allowed.
                                                            boolean allowRepost = true;
                                                            if (dataSnapshot.exists()) {
                                                                allowRepost = dataSnapshot.getValue(Boolean.class);
                                                            }
                                                            setupButtons(allowRepost, viewRoot);
                                                        }

                                                        @Override
                                                        public final void onCancelled(@NonNull DatabaseError databaseError) {
                                                            // Da wir hier nicht wissen, ob Repost erlaubt ist, nehmen wir einfach an, dass es nicht erlaubt sei
                                                            setupButtons(false, viewRoot);
                                                        }
                                                    });
                                                return rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: a missing chooseVideoIcon gives
        // "Missing required view with ID: " plus that resource's full name.
        String anInt = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(anInt));
    }
}
