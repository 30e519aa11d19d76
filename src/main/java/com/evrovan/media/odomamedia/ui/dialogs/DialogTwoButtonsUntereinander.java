/*
 * Shows a custom alert dialog with a title, a description and two buttons, using its own layout
 * resource. The constructors and the setters only record state. createAndShow, marked as an
 * override, builds and shows an AlertDialog from that state. It stores the dialog in a field that
 * each button handler and dismiss close, so that dismiss closes whichever dialog the last
 * createAndShow built. Configuration calls must come before createAndShow.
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

public class DialogTwoButtonsUntereinander implements DraugasDialog {

    private Context context;
    private String titelText, descText, button1Text, button2Text;
    private View.OnClickListener button1OnClick, button2OnClick;
    private AlertDialog dialog;
    private boolean cancelable, fadeInAnim, alignTextLeft;


    /**
     * Defaults are cancelable and animated; the title and description must be non-null, since
     * createAndShow calls trim on both.
     */
    public DialogTwoButtonsUntereinander(Context context, String titelText, String descText, String button1Text, String button2Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick) {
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

    @Override
    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);

        // Inflated without a parent view; the AlertDialog takes it through setView.
        View customView = LayoutInflater.from(context).inflate(R.layout.standarddialog_two_buttons_untereinander, null);

        TextView descView = customView.findViewById(R.id.desc);
        TextView titelTextView = customView.findViewById(R.id.title);
        Button button1 = customView.findViewById(R.id.button1);
        Button button2 = customView.findViewById(R.id.button2);

        titelTextView.setText(titelText);
        // A blank title, for example "  ", trims to "" and the view is set to GONE so that no
        // empty space remains.
        if(titelText.trim().isEmpty()) {
            titelTextView.setVisibility(View.GONE);
        }

        descView.setText(descText);
        if(descText.trim().isEmpty()) {
            descView.setVisibility(View.GONE);
        }
        // setGravity replaces the full gravity, so LEFT also sets top vertically and overrides any
        // gravity from the layout.
        if(alignTextLeft) {
            descView.setGravity(Gravity.LEFT);
        }
        button1.setText(button1Text);
        button2.setText(button2Text);

        // Every click runs the caller's listener, if one was given, and then closes the dialog.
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
        // Each call builds a new dialog and overwrites the field, so dismiss and the handlers act
        // on the latest one.
        dialog = builder.create();
        // Making the window background transparent leaves the drawing of the visible background to
        // the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null && fadeInAnim) {
            // Assigned before show so the window animations apply when the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        try {
            // A BadTokenException from show is swallowed, and the dialog then just does not
            // appear.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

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

    /**
     * Lets the caller decide whether back press or an outside tap may close the dialog; the other
     * defaults match the first constructor.
     */
    public DialogTwoButtonsUntereinander(Context context, String titelText, String descText, String button1Text, String button2Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick, boolean cancelable) {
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
     * Takes effect only if set before createAndShow, which reads the flag once.
     */
    public void setAlignTextLeft(boolean alignTextLeft) {
        this.alignTextLeft = alignTextLeft;
    }

    /**
     * Enables or disables the window animation for the next createAndShow.
     */
    public void set_AnimFadeIn(boolean fadeInAnimation) {
        this.fadeInAnim = fadeInAnimation;
    }
}
