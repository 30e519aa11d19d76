/*
 * Wires three buttons: back closes the screen, mark-all-read reads the user's chat overview list
 * once behind a wait dialog, and the third opens ChatSettings_RestrictMessageable. The wait dialog
 * and the activity are handed to MarkAllReadListener, so closing the dialog is left to that
 * listener.
 */
package com.evrovan.media.odomamedia.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import accounts.switching.MarkAllReadListener;
import app.ui.binding.ChatSettingsBinding;

/**
 * The chats' settings, opened from the chats page and a chat's options: mark every chat as read,
 * and who may message the user.
 */
public class ChatSettings extends BaseActivity {
    public ChatSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.markAllReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markAllRead();
            }
        });
        binding.restrictMessageableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatSettings.this, ChatSettings_RestrictMessageable.class));
            }
        });
    }

    /** Reads the user's chat list; MarkAllReadListener clears each chat's unread counters. */
    public final void markAllRead() {
        // Shown before the read starts and passed on, since only the listener sees when the read
        // returns.
        DialogWarte warte = new DialogWarte(this);
        warte.createAndShow();
        // The list is keyed by the current user's id, so only that user's chats are read.
        Home.getRootReference().child("ChatUebersichtListe").child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(new MarkAllReadListener(this, warte));
    }
}
