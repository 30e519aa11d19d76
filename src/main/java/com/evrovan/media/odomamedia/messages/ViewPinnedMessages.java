/*
 * Reads a chat's pinned message once and shows its text, or a photo or video label, then reads the
 * sender's username in a second single read. onCreate takes the chat id, the group flag and the
 * two user ids from the intent. The pinned read picks the sender id, previewOf builds the shown
 * text and showSender fills the sender line. Both reads are single-value, so a pin changed while
 * the page is open does not show until it is opened again.
 */
package com.evrovan.media.odomamedia.messages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import chat.model.GroupMessage;
import chat.model.PrivateMessage;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.ui.binding.PinnedMessagesBinding;

/**
 * Shows the message pinned in a chat (Chats_Info/{chat}/PinnedMessages/msg) with its sender's
 * username. Extras: "chatuebersichtID", "istChatGruppe", "userID1", "userID2", "isMeUser1".
 */
public class ViewPinnedMessages extends BaseActivity {
    public PinnedMessagesBinding binding;
    public String chatId;
    public boolean isGroupChat;
    public String userId1;
    public String userId2;
    public boolean isMeUser1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PinnedMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The chat id is the key under Chats_Info, so the pinned path is
        // Chats_Info/{chatId}/PinnedMessages/msg.
        chatId = getIntent().getStringExtra("chatuebersichtID");
        isGroupChat = getIntent().getBooleanExtra("istChatGruppe", false);
        userId1 = getIntent().getStringExtra("userID1");
        userId2 = getIntent().getStringExtra("userID2");
        isMeUser1 = getIntent().getBooleanExtra("isMeUser1", false);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Home.getRootReference().child("Chats_Info").child(chatId).child("PinnedMessages").child("msg")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // With no pin, the sender read is skipped and senderText keeps whatever
                        // the layout gives it.
                        if (!snapshot.exists()) {
                            binding.pinnedText.setText(R.string.chats_no_pinned_message);
                            return;
                        }
                        // Group messages name their sender; private ones only say which of the two
                        // users wrote them.
                        ChatNachrichtBasisklasse message;
                        String senderId;
                        if (isGroupChat) {
                            GroupMessage groupMessage = snapshot.getValue(GroupMessage.class);
                            message = groupMessage;
                            senderId = groupMessage.getSenderUID();
                        } else {
                            PrivateMessage privateMessage = snapshot.getValue(PrivateMessage.class);
                            message = privateMessage;
                            // A private message only stores a flag: true gives userId1 and false
                            // gives userId2. So "userID1" and "userID2" must be passed in the
                            // chat's own user1 and user2 order, or the wrong name is shown.
                            senderId = privateMessage.isMessageFromUser1() ? userId1 : userId2;
                        }
                        // The text is set before the username read starts, so it shows without
                        // waiting for that second round trip.
                        binding.pinnedText.setText(previewOf(message));
                        showSender(senderId);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // On a failed read only a toast appears; the pinned text stays as the
                        // layout left it.
                        ToastUsus.showGenericError(ViewPinnedMessages.this);
                    }
                });
    }

    /** The message's text, or the photo/video label for a message without text. */
    public final String previewOf(ChatNachrichtBasisklasse message) {
        String text = message.getMessage();
        // Order decides the label: text wins over media, and an image URL wins over a video URL. A
        // message with text "hi" and an image shows "hi"; one with only a video shows the video
        // label.
        if (text != null && !text.isEmpty()) {
            return text;
        }
        if (message.getImageURL() != null && !message.getImageURL().isEmpty()) {
            return getString(R.string.photo_message_preview);
        }
        if (message.getVidURL() != null && !message.getVidURL().isEmpty()) {
            return getString(R.string.video_message_preview);
        }
        return "";
    }

    public final void showSender(String senderId) {
        // Without a sender id no read is made, and the sender line stays empty.
        if (senderId == null || senderId.isEmpty()) {
            return;
        }
        Home.getRootReference().child("Users").child(senderId).child("username")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            // A missing username or a failed read (onCancelled does nothing)
                            // leaves the line unchanged; otherwise it reads "@" plus the stored
                            // value.
                            binding.senderText.setText("@" + snapshot.getValue());
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }
}
