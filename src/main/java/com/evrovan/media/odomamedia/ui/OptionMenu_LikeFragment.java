/*
 * Shows a bottom sheet for one notification entry, with a delete action and a view-profile action.
 * The factory stores the notification and a deletion callback only in fields. onCreateView
 * inflates the layout, checks that every required view exists, and attaches both click handlers.
 * View-profile opens the notifying user's profile. Delete asks for confirmation, then removes the
 * notification from the database, calls the callback, shows a toast and dismisses the sheet.
 */
package com.evrovan.media.odomamedia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.ui.binding.DualContainerBinding;

import app.callbacks.SimpleCallback;

import app.models.Notification;

public class OptionMenu_LikeFragment extends BottomSheetDialogFragment {


    /**
     * Set only by the factory and not saved in arguments, so it is null if the sheet is recreated;
     * both handlers check this and show an error toast instead.
     */
    private Notification currentNotification;
    private DualContainerBinding mBinding;
    /**
     * Called right after removal is requested, with no null check, so it must be non-null whenever
     * deletion can be confirmed.
     */
    private SimpleCallback deleteCallback;

    /**
     * Nothing is put into the arguments bundle, so the fields hold the only copy of both values.
     */
    public static OptionMenu_LikeFragment newInstance(Notification currentNotication, SimpleCallback fct) {
        OptionMenu_LikeFragment fragment = new OptionMenu_LikeFragment();
        fragment.currentNotification = currentNotication;
        fragment.deleteCallback = fct;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog exists so that the sheet uses it.
        setStyle(STYLE_NORMAL, R.style.AppModalStyleBottomDialog);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the root is later cast to LinearLayout.
        View view = inflater.inflate(R.layout.bottomsheet_likefragment, null, false);

        // Every required view is looked up in turn; missingId holds the one that was not found
        int missingId = R.id.bottomsheet_delete_button;
        LinearLayout deleteButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_delete_button);
        if (deleteButton != null) {
            missingId = R.id.bottomsheet_delete_button_icon;
            // Icon and footer views are only checked for presence; the binding keeps just the root
            // and the two buttons.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.bottomsheet_delete_button_icon) != null) {
                missingId = R.id.bottomsheet_viewprofile_button;
                LinearLayout viewProfileButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_viewprofile_button);
                if (viewProfileButton != null) {
                    missingId = R.id.bottomsheet_viewprofile_button_icon;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.bottomsheet_viewprofile_button_icon) != null) {
                        missingId = R.id.magahub_at_bottom;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.magahub_at_bottom) != null) {
                            missingId = R.id.toggle;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.toggle) != null) {

                                // A root that is not a LinearLayout would throw a
                                // ClassCastException here.
                                LinearLayout view1 = (LinearLayout) view;
                                mBinding = new DualContainerBinding(view1, deleteButton, viewProfileButton);


                                mBinding.viewProfileButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if( currentNotification == null ) {
                                            if(getActivity() != null ) ToastUsus.showErrorToast(getActivity());
                                            return;
                                        }

                                        final String notificationUserid = currentNotification.getUserid();

                                        // A notification with no user id cannot open a profile, so
                                        // an error toast is shown and the sheet stays open.
                                        if ( notificationUserid == null ) {
                                            ToastUsus.showErrorToast(getActivity());
                                            return;
                                        }

                                        // For the literal id GLOBAL_CHAT_ID the tap does nothing
                                        // at all, and the sheet stays open.
                                        if(notificationUserid.equalsIgnoreCase("GLOBAL_CHAT_ID")) {
                                            return;
                                        }

                                        // The animation starts on the tapped button just before
                                        // the profile activity is launched and the sheet closes.
                                        animate(v);

                                        Intent intent = new Intent(getContext(), UserProfileActivity.class);
                                        intent.putExtra("SearchedUserid", notificationUserid);
                                        // Launched with getContext() without a null check, which
                                        // relies on the fragment still being attached when the tap
                                        // arrives.
                                        getContext().startActivity(intent);

                                        onActionDone();

                                    }

                                });


                                deleteButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The deletion itself is deferred to the confirmation
                                        // dialog built below.
                                        if( currentNotification == null ) {
                                            if(getActivity() != null ) ToastUsus.showErrorToast(getActivity());
                                            return;
                                        }

                                        // Runs only when the user confirms. A missing notification
                                        // id shows an error toast and keeps the sheet open.
                                        View.OnClickListener btnSure = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if(currentNotification.getNotficationID() != null) {

                                                    // removeValue is not awaited, so the callback, toast
                                                    // and dismissal run at once, before the database
                                                    // confirms the removal.
                                                    Home.getRootReference().child("Notifications").child(Home.getCurrentUserId()).child(currentNotification.getNotficationID()).removeValue();

                                                    deleteCallback.einfachesCallback();

                                                    ToastUsus.showDeletedToast(getActivity());


                                                    onActionDone();

                                                } else {
                                                    ToastUsus.showErrorToast(getActivity());
                                                }


                                            }
                                        };

                                        // Cancelling triggers no action here, so the sheet stays
                                        // open behind the dialog.
                                        View.OnClickListener btnCancel = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                            }
                                        };

                                        // Arguments in order: empty title, question text, cancel
                                        // label, yes label, then the cancel listener and the
                                        // confirm listener.
                                        DialogTwoButtons userDialog = new DialogTwoButtons(getContext(), "",
                                                getString(R.string.are_you_sure_you_want_to_delete), getString(R.string.cancel),
                                                getString(R.string.yes), btnCancel, btnSure);
                                        userDialog.createAndShow();




                                    }
                                });




                                return view1;
                            }
                        }
                    }
                }
            }
        }
        // Example: if the delete button exists but the view-profile button does not, missingId
        // holds bottomsheet_viewprofile_button, and that name appears in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs an attached fragment, because the animation is loaded through getContext().
     */
    public void animate( View view ) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim__1);
        view.startAnimation(animation);
    }

    /**
     * Shared exit for the profile and confirmed-delete paths; other failure paths leave the sheet
     * open.
     */
    public void onActionDone(){
        dismiss();
    }



}
