/*
 * Shows a waiting dialog that, by default, cannot be canceled and whose title is the loading
 * string. createAndShow inflates the layout and keeps the title and description views in fields.
 * Because of that, setMessage and setDesc only work after createAndShow has run. Any failure while
 * showing the dialog is swallowed.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;

public class DialogWarte implements DraugasDialog {

    private Context context;
    private AlertDialog dialog;

    /**
     * Both view fields are assigned in createAndShow and are null before that.
     */
    private TextView titel;
    private TextView desc;
    private String titelText;

    private boolean cancelable;
    private boolean fadeInAnim;


    public DialogWarte(Context context) {
        this.context = context;
        this.titelText = context.getString(R.string.loading_with_dots);

        cancelable = false;
        fadeInAnim = true;

    }


    /**
     * Custom title, still not cancelable.
     */
    public DialogWarte(Context context, String titelText) {
        this.context = context;
        this.titelText = titelText;
        cancelable = false;
        fadeInAnim = true;
    }

    /**
     * This is the only constructor that lets the caller choose cancelability; the title is the
     * loading string.
     */
    public DialogWarte(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
        this.titelText = context.getString(R.string.loading_with_dots);
        fadeInAnim = true;
    }


    // =============================================================================================


    @Override
    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.standarddialog_wartedialog, null);

        titel = view.findViewById(R.id.title);
        desc = view.findViewById(R.id.desc);

        titel.setText(titelText);
        // A blank title hides the title view, so only the rest of the layout is visible.
        if (titelText.trim().isEmpty()) {
            titel.setVisibility(View.GONE);
        }

        builder.setView(view);
        dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if ((dialog.getWindow() != null) && (fadeInAnim)) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }

        try {
            dialog.show();
        } catch (Exception e) {  // anzeigen fehlgeschlagen, wird ignoriert
        }
    }


    @Override
    public void dismiss() {
        try {
            if (context != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // =============================================================================================


    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Needs createAndShow first, because dialog is null until then.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setMessage(String message) {
        this.titel.setText(message);
    }

    /**
     * Makes the description visible on every call, so even an empty string shows the view.
     */
    public void setDesc(String desc) {
        this.desc.setText(desc);
        this.desc.setVisibility(View.VISIBLE);
    }

    /**
     * Has an effect only if called before createAndShow.
     */
    public void set_AnimFadeIn(boolean fadeInAnim) {
        this.fadeInAnim = fadeInAnim;
    }

}
