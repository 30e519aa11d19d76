/*
 * Publishes the user's typing state for one of three chat kinds: a group, the global chat, or a
 * one-to-one chat. onTextChanged marks the user as typing and restarts a timer; if 1700 ms pass
 * with no further change, clearTypingState resets the state. Group and global chats store the
 * typing user's name at a shared isTyping node, while a one-to-one chat goes through
 * MessageActivity.setTypingStatus with chatId and typingKey.
 */
package app.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;


import java.util.Timer;
import java.util.TimerTask;

public final class TypingWatcher implements TextWatcher {
  public MessageActivity activity;
  public String chatId;
  public boolean firstChange;
  public boolean global;
  public String groupId;
  public boolean group;
  public String typingKey;
  public Timer typingTimer;
  public boolean typing;

  public TypingWatcher(String chatId, String otherUserId, MessageActivity activity, boolean isGroup,
                String groupId) {
    this.chatId = chatId;
    this.activity = activity;
    this.group = isGroup;
    // A null otherUserId gives false here instead of throwing.
    this.global = otherUserId != null && otherUserId.equals("GLOBAL_CHAT_ID");
    this.groupId = groupId;
    this.firstChange = true;

    // typingKey is set only for non-group chats and stays null for groups, which never use it.
    if (!isGroup) {
      this.typingKey = this.global ? "GLOBAL_CHAT_ID" :
          ChatKeys.buildChatId(chatId, otherUserId);
    }
  }

  /**
   * Called from the Timer's background thread. Group and global state is cleared by writing an
   * empty string, not by removing the node.
   */
  public final void clearTypingState() {
    typing = false;

    // group is checked before global here and in onTextChanged, so a group always writes to its
    // own node.
    if (group) {
      Home.getRootReference().child("ChatGruppen")
          .child(groupId)
          .child("Dynamisch")
          .child("isTyping")
          .setValue("");
    } else if (global) {
      Home.getRootReference().child("GlobalChat")
          .child("isTyping").setValue("");
    } else {
      MessageActivity.setTypingStatus(this.chatId, this.typingKey, false);
    }
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // The first change comes from restoring the draft and is not typing
    if (this.firstChange) {
      this.firstChange = false;
      return;
    }

    typing = true;

    if (group) {
      // Skipped while activity.typingUsername holds a name, so this user's name does not overwrite
      // it.
      if (TextUtils.isEmpty(activity.typingUsername)) {
        Home.getRootReference().child("ChatGruppen")
            .child(this.groupId)
            .child("Dynamisch")
            .child("isTyping")
            .setValue(Home.getUsername());
      }

    } else if (global) {
      if (TextUtils.isEmpty(this.activity.typingUsername)) {
        Home.getRootReference()
            .child("GlobalChat")
            .child("isTyping")
            .setValue(Home.getUsername());
      }

    } else {
      MessageActivity.setTypingStatus(this.chatId, this.typingKey, true);
    }


    // Each change cancels the pending clear and starts a fresh Timer, so the state clears 1700 ms
    // after the last change. Example: changes at 0 ms and 1000 ms clear at 2700 ms.
    if (this.typingTimer != null) {
      this.typingTimer.cancel();
    }

    this.typingTimer = new Timer();
    this.typingTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        clearTypingState();
      }
    }, 1700);
}
}
