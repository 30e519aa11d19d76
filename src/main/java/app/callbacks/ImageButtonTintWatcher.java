/*
 * Greys out and disables an image button while the watched text is blank. It restores the button's
 * look and enables it once any non-whitespace character appears. With a null context, nothing
 * changes in either case.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.evrovan.nnkphbs.patriots.R;

public final class ImageButtonTintWatcher implements TextWatcher {

    public ImageButton button;
    public Context context;

    public ImageButtonTintWatcher(ImageButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().trim().length() > 0) {
            // With a null context the button stays as it was, whether or not text is present.
            if(context != null) {
                // Both the colour filter and the drawable's tint list are cleared, so a tint from
                // either source is removed.
                button.clearColorFilter();
                button.getDrawable().setTintList(null);
                button.setEnabled(true);
            }
        } else if (context != null) {
            // SRC_IN keeps the icon's shape but paints all of it in the hint grey colour.
            button.setColorFilter(ContextCompat.getColor(context, R.color.hint_gray_lighter), PorterDuff.Mode.SRC_IN);
            button.setEnabled(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
