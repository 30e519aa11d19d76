package com.evrovan.media.odomamedia.messages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.chat.SaveEditListener;
import app.ui.binding.EditMessageBinding;

/**
 * Edits the text of one of the user's chat messages (extras "messageID", "chatID" and
 * "istEinzelChat"); SaveEditListener writes the new text back and closes the screen.
 */
public class EditMessage extends BaseActivity {
    public EditMessageBinding binding;
    public String messageId;
    public String chatId;
    /** True for a one-to-one chat, false for a group chat or a moderator's edit. */
    public boolean isPrivateChat;
    /** The text as stored, so that an unchanged text is not written again. */
    public String originalText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        messageId = getIntent().getStringExtra("messageID");
        chatId = getIntent().getStringExtra("chatID");
        // A missing extra reads as false.
        isPrivateChat = getIntent().getBooleanExtra("istEinzelChat", false);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Saving waits for the stored text, which is the base of the edit.
        binding.saveButton.setEnabled(false);
        // The text is read once from Chats/{chat}/{message}/message, whatever kind of chat it is.
        Home.getRootReference().child("Chats").child(chatId).child(messageId).child("message")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing message keeps originalText at "", so the field starts empty.
                        if (snapshot.exists()) {
                            originalText = String.valueOf(snapshot.getValue());
                        }
                        binding.messageInput.setText(originalText);
                        // The caret goes to the end of the loaded text.
                        binding.messageInput.setSelection(originalText.length());
                        // Save is enabled and wired only after a successful read, so an edit
                        // always has its stored base.
                        binding.saveButton.setEnabled(true);
                        binding.saveButton.setOnClickListener(new SaveEditListener(EditMessage.this));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // After a failed read Save stays disabled, so nothing can be written.
                        ToastUsus.showGenericError(EditMessage.this);
                    }
                });
    }
}
