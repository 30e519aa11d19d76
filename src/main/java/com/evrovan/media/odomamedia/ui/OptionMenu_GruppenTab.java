/*
 * Shows a bottom sheet with a single action that hides a group from the group chats tab. The group
 * ID comes from newInstance and survives recreation through the instance-state bundle under
 * "groupID". On confirmation, the ID is appended to the MutedGroupIDs list in MuteStorage and the
 * reloaded list is handed to the running MessageActivity. The matching row is then removed at once
 * from the live GroupChatsFragment list and its adapter, and the sheet is dismissed.
 */
package com.evrovan.media.odomamedia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ImageRowBinding;

import app.chat3.GroupChatsFragment;

import chat.model.GroupSummary;

import app.util.MuteStorage;

public class OptionMenu_GruppenTab extends BottomSheetDialogFragment {

    /**
     * Group to hide; set by newInstance and read back in onCreate when saved state exists.
     */
    private String groupID;
    /**
     * Holds only the mute icon, which popUpAnimation starts.
     */
    private List<View> buttonList;
    private ImageRowBinding mBinding;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment; after
     * recreation the group ID comes from saved state.
     */
    public OptionMenu_GruppenTab() {
    }


    /**
     * Sets the group ID directly on the field rather than through an arguments bundle.
     */
    public static OptionMenu_GruppenTab newInstance(String groupID) {

        OptionMenu_GruppenTab opt = new OptionMenu_GruppenTab();
        opt.setGroupID(groupID);
        return opt;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the field set by newInstance is empty, so the value stored by
        // onSaveInstanceState is read back here.
        if (savedInstanceState != null) {
            groupID = savedInstanceState.getString("groupID");
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("groupID", groupID);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent rather than the container.
        View root = inflater.inflate(R.layout.bottomsheet_gruppentab, null, false);
        // i tracks the ID looked up next, so the exception at the end can name the missing view.
        int i = R.id.magahub_at_bottom;
        TextView magahubAtBottom = (TextView) ViewBindings.findChildViewById(root, R.id.magahub_at_bottom);
        if (magahubAtBottom != null) {
            i = R.id.mute_group;
            LinearLayout muteGroup = (LinearLayout) ViewBindings.findChildViewById(root, R.id.mute_group);
            if (muteGroup != null) {
                i = R.id.mute_group_icon;
                ImageView muteGroupIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.mute_group_icon);
                if (muteGroupIcon != null) {
                    i = R.id.toggle;
                    ImageView toggle = (ImageView) ViewBindings.findChildViewById(root, R.id.toggle);
                    if (toggle != null) {
                        LinearLayout rootLayout = (LinearLayout) root;

                        mBinding = new ImageRowBinding(
                                rootLayout,
                                muteGroup,
                                muteGroupIcon
                        );

                        buttonList = new ArrayList<>();
                        buttonList.add(mBinding.muteGroupIcon);

                        // Runs after buttonList holds the icon.
                        popUpAnimation();

                        mBinding.muteGroup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                View.OnClickListener yesListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // persist groupID that group should not displayed anymore in GroupChat Tab
                                        MuteStorage.addEntry(groupID, getContext(), "MutedGroupIDs");

                                        // The whole list is reloaded after the append, so the
                                        // activity receives the stored list including this group.
                                        final ArrayList<String> muteGroupIDs = MuteStorage.loadList(getContext(), "MutedGroupIDs");

                                        // instantly filter out group from view
                                        try {
                                            // The try block catches any exception here, for
                                            // example when no MessageActivity instance exists, so
                                            // the row removal and dismiss still run.
                                            MessageActivity.instance.mutedUids = muteGroupIDs;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        final String groupIDFinal = groupID;
                                        GroupChatsFragment fragInstance = GroupChatsFragment.instance;
                                        if (fragInstance != null) {

                                            // find group and remove it
                                            for (int i = 0; i < fragInstance.groups.size(); i++) {
                                                // Removes only the first row whose group ID matches,
                                                // and notifies the adapter at the same index after
                                                // the list removal, so list and adapter stay in
                                                // step. Example: groups [a, g, b] with ID g removes
                                                // index 1 and reports item 1 removed.
                                                if (((GroupSummary) fragInstance.groups.get(i)).getGroupID().equals(groupIDFinal)) {

                                                    // filter out group from view
                                                    fragInstance.groups.remove(i);
                                                    fragInstance.adapter.notifyItemRemoved(i);

                                                    break;
                                                }
                                            }


                                        }
                                        // Dismisses the sheet whether or not the fragment was
                                        // found.
                                        onActionDone();
                                    }
                                };


                                // Confirmation dialog; nothing is stored unless yesListener runs.
                                new DialogTwoButtons(
                                        getContext(),
                                        "",
                                        getString(R.string.HideGroup),
                                        getString(R.string.cancel),
                                        getString(R.string.yes),
                                        null,
                                        yesListener).createAndShow();
                            }
                        });

                        return rootLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * One bouncing Animation is shared by every view in buttonList; the list must be filled first.
     */
    public void popUpAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_bottom_frag_options);
        anim.setInterpolator(new BounceInterpolator());
        for (int i = 0; i < buttonList.size(); i++) {
            buttonList.get(i).startAnimation(anim);
        }
    }

    /**
     * Plays anim__1 once on the given view.
     */
    public void animate(View viewToAnimate) {
        Animation animLoad = AnimationUtils.loadAnimation(getContext(), R.anim.anim__1);
        viewToAnimate.startAnimation(animLoad);
    }

    public void onActionDone() {
        dismiss();
    }

    /**
     * Used by newInstance; onCreate may replace the value from saved state.
     */
    public void setGroupID(String groupID2) {
        this.groupID = groupID2;
    }
}
