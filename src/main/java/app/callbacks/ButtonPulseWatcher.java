/*
 * Keeps a button's enabled state and background in step with the watched text, and plays a pulse
 * animation when the button switches on. Only onTextChanged does any work. The wasEnabled flag
 * carries state from one call to the next.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.evrovan.nnkphbs.patriots.R;

public class ButtonPulseWatcher implements TextWatcher {

    /**
     * Holds true while the last text seen was non-blank. It starts false, so the first non-blank
     * text pulses.
     */
    public boolean wasEnabled;
    public Button button;
    public Context context;

    public ButtonPulseWatcher(Button button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Whitespace-only text counts as empty: "   " trims to length 0 and greys the button out.
        if (s.toString().trim().length() >= 1) {
            button.setEnabled(true);
            button.setBackground(context.getResources().getDrawable(R.drawable.blue_button));

            // The pulse plays only on the change from blank to non-blank; more typing while the
            // button is already on plays nothing.
            if (!wasEnabled) {
                Animation pulsemono = AnimationUtils.loadAnimation(context, R.anim.pulse3_light);
                button.startAnimation(pulsemono);
            }

            wasEnabled = true;

        } else {
            button.setEnabled(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.grey_button));
            wasEnabled = false;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
