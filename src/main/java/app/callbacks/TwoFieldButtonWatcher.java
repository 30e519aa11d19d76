/*
 * Enables a button with a blue background only when both the watched text and a second field hold
 * non-blank text. Otherwise it disables the button with a grey background. Unlike
 * PostButtonWatcher, one blank field is enough to disable it.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.evrovan.nnkphbs.patriots.R;

public class TwoFieldButtonWatcher implements TextWatcher {

    public Button button;
    public EditText textField;
    public Context context;

    public TwoFieldButtonWatcher(Button button, Context context, EditText textField) {
        this.button = button;
        this.textField = textField;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The second field is re-read on every change. For example, typing in the watched field
        // while the other field holds only spaces keeps the button off.
        if (s.toString().trim().length() < 1 || textField.getText().toString().trim().length() < 1) {
            button.setEnabled(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.grey_button));
        } else {
            button.setEnabled(true);
            button.setBackground(context.getResources().getDrawable(R.drawable.blue_button));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
