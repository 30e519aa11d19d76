/*
 * Shows a custom alert dialog with a title, a description and three buttons, each wired to a
 * listener from the caller. The constructors and the setters store state. createAndShow fills the
 * inflated layout and wraps each listener so that the dialog closes after it runs. It also
 * registers a cancel listener, then creates and shows the AlertDialog kept in the dialog field.
 * Button clicks and dismiss act on that field, and most settings must be made before createAndShow
 * because that call reads them.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

public class DialogThreeButtonsUntereinander implements DraugasDialog {

    private Context context;
    private String titelText, descText, button1Text, button2Text, button3Text;
    private View.OnClickListener button1OnClick, button2OnClick, button3OnClick;
    /**
     * Runs only when the dialog is cancelled, for example by back press or an outside tap while
     * cancelable; closing through a button calls dismiss, which does not fire the cancel listener.
     */
    private SimpleCallback onCancelCallback;
    private AlertDialog dialog;
    private boolean cancelable, fadeInAnim, alignTextLeft;

    /**
     * Defaults are cancelable and animated, with the layout's own text alignment; the title and
     * description must be non-null because createAndShow trims them.
     */
    public DialogThreeButtonsUntereinander(Context context, String titelText, String descText, String button1Text, String button2Text, String button3Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick, View.OnClickListener button3OnClick) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button3Text = button3Text;
        this.button1OnClick = button1OnClick;
        this.button2OnClick = button2OnClick;
        this.button3OnClick = button3OnClick;
        this.cancelable = true;
        this.fadeInAnim = true;
    }

    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);

        // Inflated with no parent view; the AlertDialog hosts it through setView.
        View customView = LayoutInflater.from(context).inflate(R.layout.standarddialog_three_buttons_untereinander, null);

        TextView descView = customView.findViewById(R.id.desc);
        TextView titelTextView = customView.findViewById(R.id.title);
        Button button1 = customView.findViewById(R.id.button1);
        Button button2 = customView.findViewById(R.id.button2);
        Button button3 = customView.findViewById(R.id.button3);

        titelTextView.setText(titelText);
        // A blank title such as " " trims to "" and is set to GONE, so it takes no space in the
        // layout.
        if(titelText.trim().isEmpty()) {
            titelTextView.setVisibility(View.GONE);
        }

        descView.setText(descText);
        if(descText.trim().isEmpty()) {
            descView.setVisibility(View.GONE);
        }
        // setGravity replaces the description's whole gravity; with only LEFT given, TextView adds
        // top as the vertical part, so any centering from the layout is lost.
        if(alignTextLeft) {
            descView.setGravity(Gravity.LEFT);
        }
        button1.setText(button1Text);
        button2.setText(button2Text);
        button3.setText(button3Text);

        // Each button runs its listener, if any, and then always closes the dialog, so a null
        // listener makes the button a plain close button.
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

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button3OnClick != null) {
                    button3OnClick.onClick(v);
                }
                dialog.dismiss();
            }
        });

        // The listener reads onCancelCallback only when a cancel happens, so a callback set after
        // createAndShow is still used.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onCancelCallback != null) {
                    onCancelCallback.einfachesCallback();
                }
            }
        });

        builder.setView(customView);
        dialog = builder.create();
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // visible background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null && fadeInAnim) {
            // Window animations are assigned before show so they apply when the dialog first
            // appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        // A BadTokenException from show is swallowed, and the dialog then just stays hidden.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Closes the current dialog; calling this before createAndShow hits a null dialog, and the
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
     * Same as the first constructor, but the caller chooses whether back press or an outside tap
     * can cancel the dialog.
     */
    public DialogThreeButtonsUntereinander(Context context, String titelText, String descText, String button1Text, String button2Text, String button3Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick, View.OnClickListener button3OnClick, boolean cancelable) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button3Text = button3Text;
        this.button1OnClick = button1OnClick;
        this.button2OnClick = button2OnClick;
        this.button3OnClick = button3OnClick;
        this.cancelable = cancelable;
        this.fadeInAnim = true;
    }

    /**
     * Read in createAndShow, so it must be set before that call to change the description's
     * gravity.
     */
    public void setAlignTextLeft(boolean alignTextLeft) {
        this.alignTextLeft = alignTextLeft;
    }

    /**
     * Unlike the other setters, this one still takes effect after createAndShow, because the
     * cancel listener looks up the field at cancel time.
     */
    public void setOnCancelCallback(SimpleCallback onCancelCallback) {
        this.onCancelCallback = onCancelCallback;
    }

    /**
     * Switches the window animation; it only matters if called before createAndShow.
     */
    public void set_AnimFadeIn(boolean fadeInAnimation) {
        this.fadeInAnim = fadeInAnimation;
    }
}
