/*
 * Bottom sheet with three actions for the global chat. newInstance stores the ChatsFragment that
 * leaving needs. setZeigeChatSettingsButton must run before the view is created, because
 * onCreateView reads the flag once to show or hide the settings button. Each action dismisses the
 * sheet. Info and settings also open their screen, and leave passes the current MessageActivity
 * instance, the fragment and the host activity to GcState.leaveGroup.
 */
package com.evrovan.media.odomamedia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.media.odomamedia.settings.ChatSettings;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.chat3.ChatsFragment;
import app.chat4.GcState;

/**
 * Bottom sheet of the global chat's options: its info screen, the chat settings (when asked for)
 * and leaving the global chat, which also takes it off the chats page.
 */
public class OptionMenu_GlobalChat extends BottomSheetDialogFragment {
    /**
     * Set only in newInstance and held only in this field, not in an arguments bundle, so a sheet
     * built through the plain constructor has it null.
     */
    private ChatsFragment chatsFragRef;
    /**
     * Defaults to false, so the settings button stays hidden unless the setter asked for it.
     */
    private boolean zeigeChatSettingsButton;

    public static OptionMenu_GlobalChat newInstance(ChatsFragment chatsFragment) {
        OptionMenu_GlobalChat menu = new OptionMenu_GlobalChat();
        menu.chatsFragRef = chatsFragment;
        return menu;
    }

    public void setZeigeChatSettingsButton(boolean zeigeChatSettingsButton) {
        this.zeigeChatSettingsButton = zeigeChatSettingsButton;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottomsheet_globalchat, container, false);
        root.findViewById(R.id.globalchat_info_button).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ActivityGroupInfo_GlobalChat.class));
            dismiss();
        });
        View settings = root.findViewById(R.id.globalchat_settings_button);
        // GONE removes the button from the layout entirely, so the remaining buttons close up
        // without a gap.
        settings.setVisibility(zeigeChatSettingsButton ? View.VISIBLE : View.GONE);
        settings.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ChatSettings.class));
            dismiss();
        });
        root.findViewById(R.id.globalchat_leave_button).setOnClickListener(v -> {
            dismiss();
            // The chats fragment is passed along so leaving can update the chats page as well as
            // the membership.
            GcState.leaveGroup(MessageActivity.instance, chatsFragRef, getActivity());
        });
        return root;
    }
}
