/*
 * Shows a waiting dialog with one button that dismisses it and then runs an optional callback.
 * Every constructor chains to the three-argument one; when an argument is left out, the title
 * defaults to the loading string and cancelability defaults to true. The callback fires only on
 * the button press. It does not fire when the dialog closes another way, for example through
 * dismiss() or a back press.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

public class DialogWarteAbbrechbar implements DraugasDialog {

    private Context context;
    private AlertDialog dialog;

    private String titelText;

    private boolean cancelable;
    private boolean fadeInAnim;

    /**
     * Read only when the button is pressed, so it can be set before or after createAndShow.
     */
    private SimpleCallback onDismissCallback;


    public DialogWarteAbbrechbar(Context context) {
        this(context, context.getString(R.string.loading_with_dots));
    }

    /**
     * The title-only form is cancelable.
     */
    public DialogWarteAbbrechbar(Context context, String titelText) {
        this(context, titelText, true);
    }

    /**
     * Uses the loading string as the title and lets the caller set cancelability.
     */
    public DialogWarteAbbrechbar(Context context, boolean cancelable) {
        this(context, context.getString(R.string.loading_with_dots), cancelable);
    }

    public DialogWarteAbbrechbar(Context context, String titelText, boolean cancelable) {
        this.context = context;
        this.titelText = titelText;
        this.cancelable = cancelable;
        fadeInAnim = true;
    }


    // =============================================================================================


    @Override
    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.standarddialog_wartedialog_abbrechbar, null);

        TextView titel = view.findViewById(R.id.title);
        TextView button = view.findViewById(R.id.button);

        titel.setText(titelText);
        if (titelText.trim().isEmpty()) {
            titel.setVisibility(View.GONE);
        }

        // The dialog is dismissed before the callback runs, so the callback runs after the dialog
        // has already been told to close.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (onDismissCallback != null) {
                    onDismissCallback.einfachesCallback();
                }
            }
        });

        builder.setView(view);
        // Assigned before show, so that the button handler, which reads this field when pressed,
        // finds the created dialog.
        dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if ((dialog.getWindow() != null) && (fadeInAnim)) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }  // fenster nicht mehr gültig, dialog wird nicht angezeigt
    }


    @Override
    public void dismiss() {
        try {
            // If dialog was never created, the exception is caught and only printed.
            if (context != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // =============================================================================================


    public boolean isShowing() {
        // Needs createAndShow first, because dialog is null until then.
        return dialog.isShowing();
    }

    public void set_AnimFadeIn(boolean fadeInAnim) {
        this.fadeInAnim = fadeInAnim;
    }

    public void setOnDismissCallback(SimpleCallback onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

}
