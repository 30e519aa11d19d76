/*
 * Builds a fresh AlertDialog from a one-button custom layout each time createAndShow runs. The
 * window gets a transparent background, so only the layout's own shape shows, plus a sliding
 * animation. The button runs the optional listener first and then dismisses, so the listener runs
 * while the dialog is still open. dismiss closes the dialog from the latest createAndShow.
 * cancelable decides whether back and outside taps can close it.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;

/**
 * Dialog with a title, description and one button; the button runs its listener, if any, then
 * closes the dialog.
 */
public class DialogOneButton implements DraugasDialog {

    private Context context;
    private String titelText, descText, button1Text;
    private View.OnClickListener button1OnClick;
    private AlertDialog dialog;
    private boolean cancelable, fadeInAnim;

    public DialogOneButton(Context context, String titelText, String descText, String button1Text, View.OnClickListener button1OnClick) {
        // This shorter constructor makes the dialog cancelable.
        this(context, titelText, descText, button1Text, button1OnClick, true);
    }

    public DialogOneButton(Context context, String titelText, String descText, String button1Text, View.OnClickListener button1OnClick, boolean cancelable) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button1OnClick = button1OnClick;
        this.cancelable = cancelable;
        // Both constructors leave fadeInAnim true, so the sliding animation is applied whenever
        // the window exists.
        this.fadeInAnim = true;
    }

    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);

        View customView = LayoutInflater.from(context).inflate(R.layout.standarddialog_one_button, null);

        TextView descView = customView.findViewById(R.id.desc);
        TextView titelTextView = customView.findViewById(R.id.title);
        Button button1 = customView.findViewById(R.id.button1);

        // Blank title or description collapses its view, as in the other dialogs.
        titelTextView.setText(titelText);
        // Title and description must not be null because trim is called on them. An empty or
        // all-blank string, such as the "" title LoginActual passes, hides that view.
        if (titelText.trim().isEmpty()) {
            titelTextView.setVisibility(View.GONE);
        }
        descView.setText(descText);
        if (descText.trim().isEmpty()) {
            descView.setVisibility(View.GONE);
        }
        button1.setText(button1Text);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button1OnClick != null) {
                    button1OnClick.onClick(v);
                }
                // The dialog field is assigned in createAndShow before the dialog is shown, so it
                // is set by the time the button can be tapped.
                dialog.dismiss();
            }
        });

        builder.setView(customView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null && fadeInAnim) {
            // The animation is set on the window attributes before show, so it covers both opening
            // and closing.
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        try {
            // show throws BadTokenException when the context's window is no longer valid. The
            // catch lets the caller continue without a dialog.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The window is gone: nothing to show on.
        }
    }

    public void dismiss() {
        try {
            // If createAndShow never ran, dialog is null. The exception this raises is caught
            // below and printed rather than passed on.
            if (context != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
