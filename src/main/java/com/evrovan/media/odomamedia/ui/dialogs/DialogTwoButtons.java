/*
 * Shows a custom alert dialog with a title, a description and two buttons. The constructors and
 * the setters store texts, listeners and flags. createAndShow inflates the layout, fills it, and
 * wraps each listener so that the dialog closes afterwards. It then creates and shows the
 * AlertDialog held in the dialog field, which the button handlers and dismiss both close. Settings
 * must be applied before createAndShow because they are read only there.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;

public class DialogTwoButtons implements DraugasDialog {

    private Context context;
    private String titelText, descText, button1Text, button2Text;
    private View.OnClickListener button1OnClick, button2OnClick;
    private AlertDialog dialog;
    private boolean cancelable, fadeInAnim, alignTextLeft;

    /**
     * Defaults are cancelable and animated; the title and description must be non-null because
     * createAndShow trims them.
     */
    public DialogTwoButtons(Context context, String titelText, String descText, String button1Text, String button2Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button1OnClick = button1OnClick;
        this.button2OnClick = button2OnClick;
        this.cancelable = true;
        this.fadeInAnim = true;
    }

    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);

        // Inflated with no parent view, because setView below attaches it to the dialog.
        View customView = LayoutInflater.from(context).inflate(R.layout.standarddialog_two_buttons, null);

        TextView descView = customView.findViewById(R.id.desc);
        TextView titelTextView = customView.findViewById(R.id.title);
        Button button1 = customView.findViewById(R.id.button1);
        Button button2 = customView.findViewById(R.id.button2);

        titelTextView.setText(titelText);
        // Whitespace-only titles are hidden: "\t" trims to "", so the view is GONE rather than an
        // empty gap.
        if(titelText.trim().isEmpty()) {
            titelTextView.setVisibility(View.GONE);
        }

        descView.setText(descText);
        if(descText.trim().isEmpty()) {
            descView.setVisibility(View.GONE);
        }
        // setGravity replaces the whole gravity, so LEFT also resets the vertical part to top and
        // drops any centering from the layout.
        if(alignTextLeft) {
            descView.setGravity(Gravity.LEFT);
        }
        button1.setText(button1Text);
        button2.setText(button2Text);

        // The caller's listener runs before the dialog is closed; a null listener still closes it.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button1OnClick != null) {
                    button1OnClick.onClick(v);
                }
                dialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button2OnClick != null) {
                    button2OnClick.onClick(v);
                }
                dialog.dismiss();
            }
        });

        builder.setView(customView);
        dialog = builder.create();
        // The transparent window background lets only the inflated layout draw the dialog's
        // visible background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null && fadeInAnim) {
            // Applied before show so the style's window animations are used on the first
            // appearance.
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        // If show throws BadTokenException, it is caught and ignored, so the dialog never appears
        // and no error reaches the caller.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Closes the dialog created by createAndShow; before that call the field is null, and the
     * exception is caught and printed.
     */
    public void dismiss() {
        try {
            if (context != null) {
                dialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets the caller decide whether back press or an outside tap may close the dialog; everything
     * else matches the first constructor.
     */
    public DialogTwoButtons(Context context, String titelText, String descText, String button1Text, String button2Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick, boolean cancelable) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button1OnClick = button1OnClick;
        this.button2OnClick = button2OnClick;
        this.cancelable = cancelable;
        this.fadeInAnim = true;
    }

    /**
     * Must be called before createAndShow, which is the only place the flag is read.
     */
    public void setAlignTextLeft(boolean alignTextLeft) {
        this.alignTextLeft = alignTextLeft;
    }

    /**
     * Turns the window animation on or off before createAndShow.
     */
    public void set_AnimFadeIn(boolean fadeInAnimation) {
        this.fadeInAnim = fadeInAnimation;
    }
}
