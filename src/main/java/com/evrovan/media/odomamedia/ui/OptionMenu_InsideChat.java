/*
 * Shows a bottom sheet inside a chat that lets the current user block or unblock another user or
 * open chat settings. The factory sets the other user's id and the activity. onCreate restores
 * either one that is missing after the sheet is recreated. onCreateView inflates the layout,
 * checks that every required view exists, and wires the block button to a BlockUserClickListener.
 * It also reads the block entry once to choose the button label. Both actions end by calling
 * onActionDone, which dismisses the sheet.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.follow.BlockUserClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.ChatSettings;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.ui.binding.InfoPanelBinding2;

import app.callbacks.SimpleCallback;

public class OptionMenu_InsideChat extends BottomSheetDialogFragment {


    /**
     * Id of the other user. It is the last key of the block-entry path and is passed to the block
     * listener, so it must be set by the factory or restored in onCreate before onCreateView runs.
     */
    private String userID;
    /**
     * Activity handed to BlockUserClickListener; it stays null if the host is not a BaseActivity
     * and no factory value was given.
     */
    private BaseActivity baseActivity;

    /**
     * Assigned only when every required view is found; the asynchronous database callback later
     * writes the button label through it.
     */
    private InfoPanelBinding2 mBinding;

    /**
     * The user id is also kept in the arguments bundle and the activity is taken from the host when
     * the sheet is recreated, so set them through this factory before the sheet is shown.
     */
    public static OptionMenu_InsideChat newInstance(BaseActivity baseActivity, String SearchedUserid) {

        OptionMenu_InsideChat fragment = new OptionMenu_InsideChat();
        Bundle args = new Bundle();
        args.putString("userID", SearchedUserid);
        fragment.setArguments(args);
        fragment.userID = SearchedUserid;
        fragment.baseActivity = baseActivity;

        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the system builds the fragment with the no-argument constructor, so the
        // fields start null while the arguments bundle survives.
        if (userID == null && getArguments() != null) {
            userID = getArguments().getString("userID");
        }
        // The activity cannot go in the bundle, so it is recovered from the host, but only when
        // that host is a BaseActivity.
        if (baseActivity == null && getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }
        // The dialog style has to be set here, before the dialog is created, for the sheet to use
        // it.
        setStyle(STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the root must be a LinearLayout because it is cast to one
        // further down.
        View view = inflater.inflate(R.layout.bottomsheet_inside_chat, null, false);

        // Every required view is looked up in turn; missingId holds the one that was not found
        int missingId = R.id.bottomsheet_block_button;
        LinearLayout blockButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_block_button);
        if (blockButton != null) {
            missingId = R.id.bottomsheet_block_button_icon;
            // Icon and footer views are only checked for presence and are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.bottomsheet_block_button_icon) != null) {
                missingId = R.id.bottomsheet_block_button_text;
                TextView blockButtonText = ViewBindings.findChildViewById(view, R.id.bottomsheet_block_button_text);
                if (blockButtonText != null) {
                    missingId = R.id.bottomsheet_chatsettings;
                    LinearLayout chatSettingsButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_chatsettings);
                    if (chatSettingsButton != null) {
                        missingId = R.id.bottomsheet_chatsettings_icon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.bottomsheet_chatsettings_icon) != null) {
                            missingId = R.id.magahub_at_bottom;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.magahub_at_bottom) != null) {
                                missingId = R.id.toggle;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.toggle) != null) {

                                    // A layout whose root is not a LinearLayout would fail here
                                    // with a ClassCastException.
                                    LinearLayout view1 = (LinearLayout) view;
                                    mBinding = new InfoPanelBinding2(view1, blockButton, blockButtonText, chatSettingsButton);

                                    // Passed to the block listener so that the sheet closes once
                                    // that listener signals completion.
                                    SimpleCallback fct = new SimpleCallback() {
                                        @Override
                                        public void einfachesCallback() {

                                            onActionDone();

                                        }
                                    };


                                    mBinding.blockButton.setOnClickListener(new BlockUserClickListener(userID, baseActivity, fct));


                                    // A node at BlockedUsers, then the current user's id, then the
                                    // other user's id marks this user as already blocked.
                                    DatabaseReference ref = Home.getRootReference().child("BlockedUsers").child(Home.getCurrentUserId()).child(userID);
                                    // A single read, so the label reflects the state when the
                                    // sheet opened and does not follow later changes while it
                                    // stays open.
                                    ref.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot) {

                                            // The result can arrive after the fragment is
                                            // detached, and getString would then throw for lack of
                                            // a context.
                                            if( getContext() == null) {
                                                return;
                                            }

                                            // When no entry exists the button keeps the default
                                            // text from the layout.
                                            if(snapshot.exists()) {
                                                mBinding.blockButtonText.setText(getString(R.string.unblockuser));
                                            }

                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {

                                        }
                                    });


                                    mBinding.blockButton.setOnClickListener(new BlockUserClickListener(userID, baseActivity, fct));


                                    mBinding.chatSettingsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Opens chat settings and then closes the sheet, so
                                            // returning from settings does not show the menu
                                            // again.
                                            Intent intent = new Intent(getContext(), ChatSettings.class);
                                            startActivity(intent);

                                            onActionDone();


                                        }
                                    });


                                    return view1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the block button is found but its icon is not, missingId is still
        // bottomsheet_block_button_icon, and the exception message carries that resource name.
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
     * The single exit path shared by the block callback and the settings button.
     */
    public void onActionDone(){
        dismiss();
    }



}
