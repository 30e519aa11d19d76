/*
 * Enables a button with a blue background while the watched text holds any non-whitespace
 * character, and disables it with a grey one otherwise. The public hasText flag keeps the last
 * result for other code to read.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.evrovan.nnkphbs.patriots.R;

public class ButtonStateWatcher implements TextWatcher {

    public boolean hasText;
    public Button button;
    public Context context;

    public ButtonStateWatcher(Button button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Trimming means a field of only spaces, such as "   ", leaves the button disabled.
        if (s.toString().trim().length() > 0) {
            button.setEnabled(true);
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_button));
            hasText = true;
        } else {
            button.setEnabled(false);
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.anmelde_button_farben_grau2));
            hasText = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
