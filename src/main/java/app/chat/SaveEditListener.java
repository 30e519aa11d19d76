/*
 * When clicked, saves an edited chat message if its text changed, then closes the edit screen
 * either way.
 */
package app.chat;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.EditMessage;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.post.upload.AppUtils;

public final class SaveEditListener implements View.OnClickListener {
  public final EditMessage editMessage;

  public SaveEditListener(EditMessage editMessage) {
    this.editMessage = editMessage;
  }

  @Override
  public final void onClick(View view) {
    String newMessage = this.editMessage.binding.messageInput.getText().toString();

    // The comparison uses the untrimmed input, but the stored text is trimmed. Example: original
    // "hi" and input "hi " differ, so "hi" is written again and edited is set to true.
    if (!this.editMessage.originalText.equals(newMessage)) {
      String normalizedMessage = AppUtils.normalizeNewlines(newMessage.trim());
      Home.getRootReference().child("Chats")
          .child(this.editMessage.chatId)
          .child(this.editMessage.messageId)
          .child("message").setValue(normalizedMessage);

      // The edited flag goes out as a second, separate write after the new text.
      Home.getRootReference().child("Chats")
          .child(this.editMessage.chatId)
          .child(this.editMessage.messageId)
          .child("edited").setValue(true);

      EditMessage editMsg = this.editMessage;
      ToastUsus.show(editMsg,
          editMsg.getString(R.string.updated));
    }

    this.editMessage.finish();
  }
}
