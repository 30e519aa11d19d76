package com.evrovan.media.odomamedia.messages;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.ChatSettings_RestrictMessageable;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads who the other user lets message them (ChatSettings_RestrictMessageable): without a setting
 * the chat is built; "only followed" needs the other user to follow me; "nobody new" lets only
 * an existing chat go on. A refusal shows the restriction dialog with its reason.
 */
public final class DmRestrictionsListener implements ValueEventListener {
    public final MessageActivity activity;
    public final View view;

    public DmRestrictionsListener(MessageActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // With no stored setting the other user restricts nobody.
        if (!snapshot.exists()) {
            activity.setUpUI_Alles(view);
            return;
        }
        // The setting must be stored as a number; any other type fails this cast.
        long setting = ((Number) snapshot.getValue()).longValue();
        // 2 stands for NOBODY and 1 for any other stored setting; the dialog gets it as its
        // reason.
        final int reason = setting == ChatSettings_RestrictMessageable.NOBODY ? 2 : 1;
        // Reason 1 needs Following/{other}/{me} to exist, meaning the other user follows me.
        // Reason 2 needs my overview entry for this chat to exist, meaning the chat already
        // exists.
        DatabaseReference allowedRef = reason == 1
                ? Home.getDatabaseRef().child("Following").child(activity.otherUserId).child(activity.myUid)
                : Home.getDatabaseRef().child("ChatUebersichtListe").child(activity.myUid).child(activity.chatId);
        allowedRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot allowed) {
                if (allowed.exists()) {
                    activity.setUpUI_Alles(view);
                } else {
                    activity.showMessagingRestrictedDialog(reason);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed check shows an error and builds no chat.
                ToastUsus.showError(activity);
            }
        });
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        ToastUsus.showError(activity);
    }
}
