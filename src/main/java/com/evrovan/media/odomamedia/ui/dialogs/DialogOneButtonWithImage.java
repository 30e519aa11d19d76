/*
 * Shows a custom alert dialog with an image, a title, a description and one button, all taken from
 * the values given to a constructor. The constructors and the setters only store state.
 * createAndShow reads that state, inflates the layout, fills and wires the views, then creates and
 * shows an AlertDialog that it keeps in the dialog field. The button listener and dismiss both
 * close the dialog through that field, so setters must be called before createAndShow to take
 * effect.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.evrovan.nnkphbs.patriots.R;

public class DialogOneButtonWithImage implements DraugasDialog {

    private Context context;
    private String titelText, descText, button1Text;
    private View.OnClickListener button1OnClick;
    private AlertDialog dialog;
    private boolean cancelable, fadeInAnim, textAlignLeft;
    /**
     * Drawable passed to setImageDrawable unchanged; no tint is applied unless
     * imageTintResourceInt is set.
     */
    private Drawable imgViewRecourse;
    /**
     * Color resource ID for the image tint, or -1 for none; it is read only in createAndShow.
     */
    private int imageTintResourceInt;

    /**
     * Defaults are cancelable, animated and untinted, and the description keeps the layout's
     * alignment. The title and the description must be non-null, because createAndShow calls trim
     * on both.
     */
    public DialogOneButtonWithImage(Context context, String titelText, String descText, String button1Text, View.OnClickListener button1OnClick, Drawable drawableIMG) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button1OnClick = button1OnClick;
        this.imgViewRecourse = drawableIMG;
        this.cancelable = true;
        this.fadeInAnim = true;
        imageTintResourceInt = -1;
    }

    /**
     * Expects a color resource ID, not a packed color value, because createAndShow resolves it
     * with ContextCompat.getColor; call it before createAndShow.
     */
    public void setImageTintResourceInt(int imageTintResourceInt) {
        this.imageTintResourceInt = imageTintResourceInt;
    }

    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);

        // Inflated with no parent view, because the AlertDialog hosts it through setView further
        // down.
        View customView = LayoutInflater.from(context).inflate(R.layout.standarddialog_one_button_withimage, null);

        TextView descView = customView.findViewById(R.id.desc);
        TextView titelTextView = customView.findViewById(R.id.title);
        Button button1 = customView.findViewById(R.id.button1);
        ImageView imgView = customView.findViewById(R.id.imgView);
        imgView.setImageDrawable(imgViewRecourse);
        // -1 means no tint
        if(imageTintResourceInt != -1) {
            // ColorStateList.valueOf wraps the single resolved color so the same tint applies in
            // every view state.
            ImageViewCompat.setImageTintList(imgView, ColorStateList.valueOf(ContextCompat.getColor(context, imageTintResourceInt)));
        }

        titelTextView.setText(titelText);
        // A blank title is hidden instead of shown empty: "  " trims to "", so the view becomes
        // GONE and takes no space.
        if(titelText.trim().isEmpty()) {
            titelTextView.setVisibility(View.GONE);
        }

        descView.setText(descText);
        if(descText.trim().isEmpty()) {
            descView.setVisibility(View.GONE);
        }
        // Changes the alignment only when asked; otherwise whatever the layout declares stays in
        // place.
        if(textAlignLeft) {
            descView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }
        button1.setText(button1Text);

        // The caller's listener runs first and the dialog closes after every click, so callers
        // never need to dismiss it themselves; a null listener just closes it.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button1OnClick != null) {
                    button1OnClick.onClick(v);
                }
                dialog.dismiss();
            }
        });

        builder.setView(customView);
        dialog = builder.create();
        // A transparent window background leaves only the inflated layout to draw the dialog's
        // visible background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null && fadeInAnim) {
            // Set before show so the style's window animations are used when the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        // If the window token is no longer valid, show throws BadTokenException, which is
        // swallowed here, so the dialog simply does not appear.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Closes the dialog built by createAndShow; if createAndShow never ran, dialog is null and the
     * resulting exception is caught and printed instead of thrown.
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
     * Same defaults as the first constructor, except that the caller decides whether back press or
     * an outside tap may close the dialog.
     */
    public DialogOneButtonWithImage(Context context, String titelText, String descText, String button1Text, View.OnClickListener button1OnClick, Drawable drawableIMG, boolean cancelable) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button1OnClick = button1OnClick;
        this.cancelable = cancelable;
        this.imgViewRecourse = drawableIMG;
        this.fadeInAnim = true;
        imageTintResourceInt = -1;
    }

    /**
     * Only this constructor sets textAlignLeft, because no setter exists for it.
     */
    public DialogOneButtonWithImage(Context context, String titelText, String descText, String button1Text, View.OnClickListener button1OnClick, Drawable drawableIMG, boolean cancelable, boolean textAlignLeft) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button1OnClick = button1OnClick;
        this.cancelable = cancelable;
        this.imgViewRecourse = drawableIMG;
        this.textAlignLeft = textAlignLeft;
        this.fadeInAnim = true;
        imageTintResourceInt = -1;
    }

    /**
     * Turns the window animation on or off; the value is read only in createAndShow.
     */
    public void set_AnimFadeIn(boolean fadeInAnimation) {
        this.fadeInAnim = fadeInAnimation;
    }
}
