package com.evrovan.media.odomamedia.messages;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads whether the chat has any message yet: an empty chat gets no child callbacks, so the
 * spinner is taken away and the greeting shown here.
 */
public final class ChatExistsListener implements ValueEventListener {
    public final MessageFeedListener listener;

    public ChatExistsListener(MessageFeedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Only an empty chat is handled here; a chat with messages is left untouched by this read.
        if (!snapshot.exists()) {
            MessageActivity activity = listener.activity;
            activity.binding.progressBar.setVisibility(View.GONE);
            MessageActivity.showNoMessagesHint(activity, true);
        }
    }

    /**
     * A failed read leaves the spinner showing and no greeting.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
