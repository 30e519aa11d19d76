/*
 * Builds the global chat's info screen from a view binding and hangs each tap, long tap and the
 * one database read on listeners that receive this activity, so they can reach its views later.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import android.os.Bundle;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.groupchat.FullscreenImageListener;
import app.groupchat.GlobalChatCopyListener;
import app.groupchat.GlobalChatCopyTextListener;
import app.groupchat.GlobalChatMessageCountListener;
import app.groupchat.GlobalChatScrollListener;
import app.groupchat.MuteGlobalChatListener;
import app.ui.binding.GlobalChatInfoBinding;

/**
 * The global chat's info page, opened from the chat's header: the app's logo (full screen on
 * click), name, description with the message count, and muting the global chat (result 13 tells
 * the chat to close).
 */
public class ActivityGroupInfo_GlobalChat extends BaseActivity {
    public GlobalChatInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GlobalChatInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The global chat has no stored picture, so the app's logo is always shown, and its
        // full-screen view is titled with the chat's name.
        binding.groupImage.setImageResource(R.drawable.applogo);
        binding.groupImage.setOnClickListener(new FullscreenImageListener(this, getString(R.string.Global_Chat)));
        binding.copyableText.setOnClickListener(new GlobalChatScrollListener(this));
        binding.copyableText.setOnLongClickListener(new GlobalChatCopyListener(this));
        // The plain description is set at once, so the screen has text before the count arrives,
        // and the same string is handed to the count listener below as its base.
        String description = getString(R.string.chats_global_chat_desc);
        binding.descriptionText.setText(description);
        binding.descriptionText.setOnLongClickListener(new GlobalChatCopyTextListener(this));
        // This is a single read, not a live one, so the count shown is the one at opening and does
        // not follow new messages while the screen is up.
        Home.getRootReference().child("GlobalChat").child("MessageCount")
                .addListenerForSingleValueEvent(new GlobalChatMessageCountListener(this, description));
        binding.muteButton.setOnClickListener(new MuteGlobalChatListener(this));
    }
}
