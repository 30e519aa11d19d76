/*
 * Enables the button with a blue background once the watched text, trimmed, has at least four
 * characters, and disables it with a grey background below that. The public enabled flag mirrors
 * the last decision. Only onTextChanged acts, so the button keeps its first state until the first
 * edit.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.evrovan.nnkphbs.patriots.R;

public final class ButtonEnablingTextWatcher implements TextWatcher {

    public Button button;
    public Context con;
    public boolean enabled;
    public ButtonEnablingTextWatcher(Button button, Context context) {
        this.button = button;
        this.con = context;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        String text = s.toString().trim();
        // Whitespace at either end does not count: "abc " trims to length 3 and disables, while "
        // abcd" trims to 4 and enables.
        boolean contentAboveMinimumLength = (text.length() >= 4);

        if (contentAboveMinimumLength) {
            button.setEnabled(true);
            button.setBackground(con.getResources().getDrawable(R.drawable.blue_button));
            enabled = true;
        } else {
            button.setEnabled(false);
            button.setBackground(con.getResources().getDrawable(R.drawable.grey_button));
            enabled = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
