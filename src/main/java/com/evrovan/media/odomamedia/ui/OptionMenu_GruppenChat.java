/*
 * Shows a bottom sheet of actions for one group chat: pin or unpin it, delete it from the user's
 * chat overview, open the group info screen, and leave the group. The caller creates it with
 * newInstance, then sets the group ID, delete callback, chats-fragment reference, list position
 * and visibility flags through setInfo and the setters. These must be set before the view is
 * built, because onCreateView reads them once to choose visibility, the pin label and the click
 * handlers. Pin state lives in MuteStorage under KEY_PINNED_CHATS, while delete and leave write to
 * the Firebase Realtime Database through Home.getRootReference, and leave may also update a
 * Firestore document. Each completed action dismisses the sheet through onActionDone; the leave
 * action does so only while an activity is attached.
 */
package com.evrovan.media.odomamedia.ui;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ProfileCardBinding;

import app.callbacks.SimpleCallback;

import app.chat3.ChatsFragment;

import app.util.MuteStorage;

import hints.HintTextFormatter;

/**
 * Bottom sheet whose configuration lives only in fields set by the caller; no arguments bundle or
 * saved state is used here.
 */
public class OptionMenu_GruppenChat extends BottomSheetDialogFragment {

    /**
     * Run after a confirmed delete, once the removal of the overview entry has been issued; when
     * null, that step is skipped.
     */
    private SimpleCallback callbackDeleteChat;
    /**
     * Key used in the pinned list, in the overview path and under ChatGruppen, so it must be set
     * before onCreateView runs.
     */
    private String groupID;
    /**
     * Its row at chatsFragmentRef_Position is updated by unpinChatAt after a pin toggle; the pin
     * click uses it without a null check, so it must be set whenever the pin row is shown.
     */
    private ChatsFragment chatsFragRef;
    private int chatsFragmentRef_Position;
    /**
     * False by default, so the delete row stays hidden unless setInfo or setZeigeDeleteButton
     * turns it on.
     */
    private boolean zeigeDeleteButton;
    private boolean zeigeChatSettingsButton;
    /**
     * Pin row shown by default; setZeigePinButton(false) hides it with GONE, so it takes no space.
     */
    private boolean zeigePinButton = true;
    /**
     * Icon views started together by popUpAnimation; filled in onCreateView.
     */
    private List<View> buttonList;
    /**
     * Built by hand in onCreateView from the views found there.
     */
    private ProfileCardBinding mBinding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the modal bottom-sheet theme; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment adds the returned view itself.
        View root = inflater.inflate(R.layout.bottomsheet_gruppenchat, container, false);
        // i always holds the ID of the view looked up next, so if a lookup returns null the
        // exception at the end names exactly that missing ID.
        int i = R.id.bottomsheet_delete_button;
        LinearLayout bottomsheetDeleteButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomsheet_delete_button);
        if (bottomsheetDeleteButton != null) {
            i = R.id.bottomsheet_delete_button_icon;
            ImageView bottomsheetDeleteButtonIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.bottomsheet_delete_button_icon);
            if (bottomsheetDeleteButtonIcon != null) {
                i = R.id.bottomsheet_leave_group;
                LinearLayout bottomsheetLeaveGroup = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomsheet_leave_group);
                if (bottomsheetLeaveGroup != null) {
                    i = R.id.bottomsheet_leave_group_icon;
                    ImageView bottomsheetLeaveGroupIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.bottomsheet_leave_group_icon);
                    if (bottomsheetLeaveGroupIcon != null) {
                        i = R.id.bottomsheet_markunread_buttono;
                        LinearLayout bottomsheetMarkunreadButtono = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomsheet_markunread_buttono);
                        if (bottomsheetMarkunreadButtono != null) {
                            i = R.id.bottomsheet_pin_button;
                            LinearLayout bottomsheetPinButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomsheet_pin_button);
                            if (bottomsheetPinButton != null) {
                                i = R.id.bottomsheet_pin_button_icon;
                                ImageView bottomsheetPinButtonIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.bottomsheet_pin_button_icon);
                                if (bottomsheetPinButtonIcon != null) {
                                    i = R.id.bottomsheet_pin_text;
                                    TextView bottomsheetPinText = (TextView) ViewBindings.findChildViewById(root, R.id.bottomsheet_pin_text);
                                    if (bottomsheetPinText != null) {
                                        i = R.id.bottomsheet_viewgroup_button;
                                        LinearLayout bottomsheetViewgroupButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomsheet_viewgroup_button);
                                        if (bottomsheetViewgroupButton != null) {
                                            i = R.id.bottomsheet_viewgroup_button_icon;
                                            ImageView bottomsheetViewgroupButtonIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.bottomsheet_viewgroup_button_icon);
                                            if (bottomsheetViewgroupButtonIcon != null) {
                                                // magahubAtBottom and the toggle below are only
                                                // checked for presence; neither is passed to the
                                                // binding.
                                                i = R.id.magahub_at_bottom;
                                                TextView magahubAtBottom = (TextView) ViewBindings.findChildViewById(root, R.id.magahub_at_bottom);
                                                if (magahubAtBottom != null) {
                                                    i = R.id.toggle;
                                                    ImageView toggle = (ImageView) ViewBindings.findChildViewById(root, R.id.toggle);
                                                    if (toggle != null) {
                                                        // The layout's root must be a LinearLayout,
                                                        // otherwise this cast throws.
                                                        LinearLayout rootLayout = (LinearLayout) root;

                                                        mBinding = new ProfileCardBinding(
                                                                rootLayout,
                                                                bottomsheetDeleteButton,
                                                                bottomsheetDeleteButtonIcon,
                                                                bottomsheetLeaveGroup,
                                                                bottomsheetLeaveGroupIcon,
                                                                bottomsheetPinButton,
                                                                bottomsheetPinButtonIcon,
                                                                bottomsheetPinText,
                                                                bottomsheetViewgroupButton,
                                                                bottomsheetViewgroupButtonIcon
                                                        );

                                                        // The order here is the order popUpAnimation starts
                                                        // the icons: group info, pin, delete, leave.
                                                        buttonList = new ArrayList<>();
                                                        buttonList.add(mBinding.bottomsheetViewgroupButtonIcon);
                                                        buttonList.add(mBinding.bottomsheetPinButtonIcon);
                                                        buttonList.add(mBinding.bottomsheetDeleteButtonIcon);
                                                        buttonList.add(mBinding.bottomsheetLeaveGroupIcon);

                                                        // Must come after buttonList is filled, since
                                                        // popUpAnimation iterates it.
                                                        popUpAnimation();

                                                        // Pinned IDs are read once, here; the click handler
                                                        // below works on this loaded list and does not read
                                                        // storage again.
                                                        final ArrayList<String> pinnedUids = MuteStorage.loadList(getContext(), "KEY_PINNED_CHATS");
                                                        final List<String> pinnedUids2 = pinnedUids;
                                                        final String chatUebersichtID = groupID;
                                                        // Fixed at view creation; the label and the click
                                                        // branch both use it, so a tap toggles in the
                                                        // direction the label showed.
                                                        final boolean isPinned = pinnedUids.contains(chatUebersichtID);
                                                        if (isPinned) {
                                                            mBinding.bottomsheetPinText.setText(getString(R.string.UnpinChat));
                                                        } else {
                                                            mBinding.bottomsheetPinText.setText(getString(R.string.PinChat));
                                                        }

                                                        if (zeigePinButton) {
                                                            mBinding.bottomsheetPinButton.setVisibility(View.VISIBLE);
                                                            mBinding.bottomsheetPinButton.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // Unpin finds the index of groupID in the loaded
                                                                    // list and removes that index from storage, so it
                                                                    // relies on storage keeping the order it had when
                                                                    // loaded. Example: list [x, g, y] with groupID g
                                                                    // removes index 1; if the last index is reached with
                                                                    // no match, an error toast is shown instead.
                                                                    if (isPinned) {
                                                                        for (int i = 0; i < pinnedUids2.size(); i++) {
                                                                            if (pinnedUids2.get(i).equals(chatUebersichtID)) {
                                                                                MuteStorage.removeAt(i, getContext(), "KEY_PINNED_CHATS");
                                                                                ToastUsus.showIconToast(getActivity(), getString(R.string.Unpinned), getResources().getDrawable(R.drawable.ic_cancel), Color.WHITE);

                                                                                // Updates the chats list row at the configured
                                                                                // position; the break stops the loop at the first
                                                                                // match.
                                                                                chatsFragRef.unpinChatAt(chatsFragmentRef_Position);
                                                                                break;
                                                                            } else if (i == pinnedUids2.size() - 1) {
                                                                                ToastUsus.showErrorToast(getActivity());
                                                                            }

                                                                        }

                                                                    } else {
                                                                        // Pin appends groupID to the stored list, shows a
                                                                        // plain toast, and then makes the same list call as
                                                                        // the unpin path.
                                                                        MuteStorage.addEntry(chatUebersichtID, getContext(), "KEY_PINNED_CHATS");

                                                                        ToastUsus.showToast(getActivity(), getString(R.string.Pinned));
                                                                        chatsFragRef.unpinChatAt(chatsFragmentRef_Position);
                                                                    }


                                                                    // Runs after either branch and dismisses the sheet.
                                                                    onActionDone();
                                                                }
                                                            });
                                                        } else {
                                                            mBinding.bottomsheetPinButton.setVisibility(View.GONE);
                                                        }

                                                        if (zeigeDeleteButton) {
                                                            mBinding.bottomsheetDeleteButton.setVisibility(View.VISIBLE);
                                                            mBinding.bottomsheetDeleteButton.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // The confirmation dialog needs a context, so a tap
                                                                    // after the fragment is detached is ignored.
                                                                    if (getContext() == null) {
                                                                        return;
                                                                    }
                                                                    View.OnClickListener yesListener = new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {

                                                                            // Removes only the current user's overview entry at
                                                                            // ChatUebersichtListe/userId/groupID; nothing under
                                                                            // ChatGruppen is touched. removeValue is
                                                                            // asynchronous, so the callback, toast and dismiss
                                                                            // run without waiting for the write.
                                                                            final String otherUserID = groupID;
                                                                            Home.getRootReference()
                                                                                    .child("ChatUebersichtListe")
                                                                                    .child(Home.getCurrentUserId())
                                                                                    .child(otherUserID)
                                                                                    .removeValue();

                                                                            if (callbackDeleteChat != null) {
                                                                                callbackDeleteChat.einfachesCallback();
                                                                            }

                                                                            ToastUsus.showDeletedToast(getActivity());


                                                                            onActionDone();
                                                                        }
                                                                    };

                                                                    // Confirmation dialog with an empty title; the
                                                                    // delete runs only from yesListener, and null is
                                                                    // passed for the other listener.
                                                                    new DialogTwoButtons(
                                                                            getContext(),
                                                                            "",
                                                                            getString(R.string.are_you_sure_you_want_to_delete),
                                                                            getString(R.string.cancel),
                                                                            getString(R.string.yes),
                                                                            null,
                                                                            yesListener).createAndShow();
                                                                }
                                                            });
                                                        } else {
                                                            mBinding.bottomsheetDeleteButton.setVisibility(View.GONE);
                                                        }

                                                        mBinding.bottomsheetViewgroupButton.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                // Opens the group info screen with the ID under the
                                                                // "groupID" extra, then dismisses the sheet.
                                                                Intent intent = new Intent(getContext(), ActivityGroupInfo.class);
                                                                intent.putExtra("groupID", groupID);
                                                                getContext().startActivity(intent);

                                                                onActionDone();
                                                            }
                                                        });


                                                        mBinding.bottomsheetLeaveGroup.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view2) {
                                                                // Plays anim__1 on the tapped row before the
                                                                // confirmation dialog appears.
                                                                animate(view2);

                                                                View.OnClickListener yesListener = new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {

                                                                        // Captured once, so the asynchronous listeners below
                                                                        // still act for the user who left after the sheet is
                                                                        // gone.
                                                                        final String currentUserID = Home.getCurrentUserId();
                                                                        // 1. reduce no. of members in this chat

                                                                        Home.getRootReference().child("ChatGruppen")
                                                                                .child(groupID)
                                                                                .child("Infos")
                                                                                .child("memberCount")
                                                                                .setValue(ServerValue.increment(-1));

                                                                        // remove user from the group's members
                                                                        Home.getRootReference().child("ChatGruppen")
                                                                                .child(groupID)
                                                                                .child("Infos")
                                                                                .child("HideJoinedLeftHints") // a boolean that indicates whether joined/left hints are hidden
                                                                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                                                                    // A missing HideJoinedLeftHints node leaves
                                                                                    // showLeftHints false, so no hint is posted; only an
                                                                                    // explicit false posts one. The member entry is
                                                                                    // removed after the hint is requested, inside this
                                                                                    // callback.
                                                                                    @Override
                                                                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                                                        boolean showLeftHints = false;
                                                                                        if (snapshot.exists()) {
                                                                                            showLeftHints = !snapshot.getValue(Boolean.class);
                                                                                        }

                                                                                        if (showLeftHints) {
                                                                                            HintTextFormatter.sendLeftHint(groupID);
                                                                                        }

                                                                                        Home.getRootReference().child("ChatGruppen")
                                                                                                .child(groupID)
                                                                                                .child("Mitglieder")
                                                                                                .child(currentUserID)
                                                                                                .removeValue();
                                                                                    }

                                                                                    // When the read is cancelled, no hint is sent but
                                                                                    // the member entry is still removed, so leaving does
                                                                                    // not depend on reading the flag.
                                                                                    @Override
                                                                                    public void onCancelled(@NonNull DatabaseError errDatabase) {

                                                                                        Home.getRootReference().child("ChatGruppen")
                                                                                                .child(groupID)
                                                                                                .child("Mitglieder")
                                                                                                .child(currentUserID)
                                                                                                .removeValue();
                                                                                    }
                                                                                });

                                                                        // 2. remove chat from the user's chat overview
                                                                        Home.getRootReference()
                                                                                .child("ChatUebersichtListe")
                                                                                .child(currentUserID)
                                                                                .child(groupID)
                                                                                .removeValue();

                                                                        // The Firestore Discover entry keeps its own
                                                                        // memberCount, which is decremented only when
                                                                        // Infos/Public reads as true; a missing flag or
                                                                        // false leaves Firestore untouched.
                                                                        Home.getRootReference().child("ChatGruppen")
                                                                                .child(groupID)
                                                                                .child("Infos")
                                                                                .child("Public")
                                                                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                                                                    @Override
                                                                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                                                        if (dataSnapshot.exists()) {
                                                                                            if (dataSnapshot.getValue(Boolean.class)) {
                                                                                                Home.getFirestoreCollection()
                                                                                                        .document("Discover")
                                                                                                        .collection("GroupChats")
                                                                                                        .document(groupID)
                                                                                                        .update(
                                                                                                                "memberCount",
                                                                                                                FieldValue.increment(-1)
                                                                                                        );
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    // A cancelled read skips the Firestore decrement.
                                                                                    @Override
                                                                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                                                                    }
                                                                                });
                                                                        // The database writes above are issued in any case;
                                                                        // the toast, the dismiss and finishing a hosting
                                                                        // MessageActivity happen only while an activity is
                                                                        // attached.
                                                                        if (getActivity() != null) {
                                                                            ToastUsus.showIconToast(getActivity(), getString(R.string.YouLeftThisGroup), getContext().getDrawable(R.drawable.ic_logout_exit), R.color.white);
                                                                            onActionDone();
                                                                            // When the sheet was opened from a MessageActivity,
                                                                            // that screen is closed after the user leaves the
                                                                            // group.
                                                                            if (getActivity() instanceof MessageActivity) {
                                                                                getActivity().finish();
                                                                            }
                                                                        }
                                                                    }
                                                                };

                                                                // Leave confirmation; its strings come from
                                                                // getContext(), so the fragment must be attached
                                                                // when the row is tapped.
                                                                new DialogTwoButtons(
                                                                        getContext(),
                                                                        "",
                                                                        getContext().getString(R.string.LeaveGroup),
                                                                        getContext().getString(R.string.cancel),
                                                                        getContext().getString(R.string.yes),
                                                                        null,
                                                                        yesListener).createAndShow();

                                                            }
                                                        });

                                                        // Returns the root with all handlers wired; the
                                                        // throw below is reached only when some lookup
                                                        // returned null.
                                                        return rootLayout;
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
            }
        }
        // Reports the resource name of the view ID held in i, which is the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * One Animation with a BounceInterpolator is shared by all icons so they bounce in step;
     * buttonList must be filled first, or this throws on null.
     */
    public void popUpAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_bottom_frag_options);
        anim.setInterpolator(new BounceInterpolator());
        for (int i = 0; i < buttonList.size(); i++) {
            buttonList.get(i).startAnimation(anim);
        }
    }


    /**
     * Sets the group and the delete callback together and turns the delete row on; call it before
     * the view is created, because onCreateView reads these fields only once.
     */
    public void setInfo(String groupID, SimpleCallback callbackDeleteChat) {
        this.groupID = groupID;
        this.callbackDeleteChat = callbackDeleteChat;

        zeigeDeleteButton = true;
        zeigeChatSettingsButton = false;
    }


    /**
     * Plain constructor; no arguments bundle is attached, so all configuration goes through the
     * setters.
     */
    public static OptionMenu_GruppenChat newInstance() {
        return new OptionMenu_GruppenChat();
    }


    /**
     * Plays anim__1 once on the given view.
     */
    public void animate(View viewToAnimate) {
        Animation animLoad = AnimationUtils.loadAnimation(getContext(), R.anim.anim__1);
        viewToAnimate.startAnimation(animLoad);
    }


    /**
     * Common exit for the actions above; dismiss closes the sheet.
     */
    public void onActionDone() {
        dismiss();
    }


    public void setChatsFragRef(ChatsFragment chatsFrag) {
        this.chatsFragRef = chatsFrag;
    }


    /**
     * Index passed to ChatsFragment.unpinChatAt; it should match the row this sheet was opened
     * for.
     */
    public void setChatsFragmentRef_Position(int position) {
        this.chatsFragmentRef_Position = position;
    }


    public void setZeigeChatSettingsButton(boolean zeigeChatSettingsButton) {
        this.zeigeChatSettingsButton = zeigeChatSettingsButton;
    }


    /**
     * Only affects views built after the call, since onCreateView reads the flag once.
     */
    public void setZeigeDeleteButton(boolean zeigeDeleteButton) {
        this.zeigeDeleteButton = zeigeDeleteButton;
    }


    /**
     * Only affects views built after the call; false hides the pin row.
     */
    public void setZeigePinButton(boolean zeigePinButton) {
        this.zeigePinButton = zeigePinButton;
    }
}
