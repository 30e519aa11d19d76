/*
 * Enables the post button with a blue background when either the watched text or the caption field
 * holds non-blank text. It greys out and disables the button only when both are blank. hasText
 * records the last outcome.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.evrovan.nnkphbs.patriots.R;

public class PostButtonWatcher implements TextWatcher {

    public Button button;
    public EditText textField;
    public boolean hasText;
    public Context context;

    public PostButtonWatcher(Button button, Context context, EditText imageCaptionText) {
        this.button = button;
        this.textField = imageCaptionText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The caption field is read again on every change. For example, an empty watched field
        // with the caption "hi" still enables the button.
        if (s.toString().trim().length() < 1 && textField.getText().toString().trim().length() < 1) {
            button.setEnabled(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.grey_button_postbutton));
            hasText = false;
        } else {
            button.setEnabled(true);
            button.setBackground(context.getResources().getDrawable(R.drawable.blue_button_postbutton));
            hasText = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
