/*
 * Keeps one unsent chat message per chat in the app's default shared preferences, under a fixed
 * prefix followed by the chat id. saveDraft copies the text out of the input view and restoreDraft
 * puts it back into the same view, so both need the same chatId to meet.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

public final class DraftManager {
  public Context context;

  public String chatId;
  public TextView input;

  public DraftManager(Context context, TextView textView, String chatId) {
    this.context = context;
    this.chatId = chatId;
    this.input = textView;
  }

  public final void saveDraft() {
    try {
      String text = this.input.getText().toString();
      // A lone "@mention" is not kept as a draft
      if (!text.trim().matches("^@(\\w)+$")) {
        // Skipping leaves any earlier draft in place. Empty text does not match the pattern, so an
        // emptied input overwrites the draft with an empty string. Example: "@anna" is not saved,
        // "@anna hi" is.
        try {
          Context applicationContext = this.context.getApplicationContext();
          SharedPreferences.Editor edit =
              PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
          edit.putString("DRAFTED_MESSAGE_FOR___" + this.chatId, text);
          // apply writes in the background, so saving does not block the caller.
          edit.apply();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void restoreDraft() {
    String str = "";
    // Clearing first makes the later append replace the current text; if the read fails, str stays
    // empty and the field ends empty.
    this.input.setText("");
    try {
      Context applicationContext = this.context.getApplicationContext();
      str =
          PreferenceManager.getDefaultSharedPreferences(applicationContext)
              .getString("DRAFTED_MESSAGE_FOR___" + this.chatId, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.input.append(str);
  }
}
