/*
 * Removes every occurrence of each forbidden word from an EditText while the user types. When
 * removal changes the text, it writes the cleaned text back and puts the cursor one place left of
 * where it was. Because setText fires onTextChanged again, the ignoreNextChange flag stops that
 * nested call from processing the text a second time.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

public final class ForbiddenTextWatcher implements TextWatcher {
    public List<String> forbiddenWords;
    public EditText editText;
    public boolean ignoreNextChange;

    public ForbiddenTextWatcher(EditText editText, List<String> forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
        this.editText = editText;
        this.ignoreNextChange = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // False here means this call came from our own setText; the flag goes back to true and the
        // text is left alone.
        if (!this.ignoreNextChange) {
            this.ignoreNextChange = true;
            return;
        }
        String finalCurrent = charSequence.toString();
        for (String forbiddenWord : forbiddenWords) {
            // Words are removed in list order, case-sensitively, in a single pass, so ["ab"] turns
            // "xaabb" into "xab".
            finalCurrent = finalCurrent.replace(forbiddenWord, "");
        }
        if (!charSequence.toString().equals(finalCurrent)) {
            this.ignoreNextChange = false;
            // setSelection throws when this offset falls outside the shortened text; that
            // exception is swallowed below and the cursor stays where setText left it.
            int position = this.editText.getSelectionStart() - 1;
            this.editText.setText(finalCurrent);
            try {
                this.editText.setSelection(position);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
