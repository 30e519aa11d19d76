/*
 * Builds and shows an AlertDialog with a title, a description, an image and two buttons, using
 * values from a constructor and optional setters. Setters only take effect if called before
 * createAndShow, which reads every field once to pick one of three layouts, fill the views and
 * wire both buttons. Each button runs the caller's listener and then dismisses the dialog. The
 * image comes from a drawable if one is set; otherwise Glide loads it from a URL given through
 * setImgViewURL. The created dialog is kept in a field so that dismiss can close it later.
 */
package com.evrovan.media.odomamedia.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;

public class DialogTwoButtonsWithImage implements DraugasDialog {

    private Context context;
    /**
     * Null until createAndShow builds it; the button handlers and dismiss both use this field.
     */
    private AlertDialog dialog;

    private String titelText;
    private String descText;
    private String button1Text;
    private String button2Text;

    private View.OnClickListener button1OnClick;
    private View.OnClickListener button2OnClick;

    /**
     * Drawable shown in the image view. When it is non-null it takes precedence over imgViewURL.
     */
    private Drawable imgViewRecourse;
    private String imgViewURL;

    private boolean cancelable;
    private boolean extraLargeImage;  // breitbild
    private boolean superDuperLargeImage;  // superbreitbild
    private boolean videoHintOnImage;  // zeigt an, dass auf dem bild ein video ist.
    /**
     * Only used as the Glide host when the image is loaded from a URL.
     */
    private Activity activity;

    private boolean textAlignLeft;  // beschreibungstext linksbündig
    private boolean fadeInAnim;

    /**
     * -1 means no tint; any other value is passed to ContextCompat.getColor as a color resource
     * id.
     */
    private int imageTintResourceInt;  // farb-ressource für den imageTint


    /**
     * Cancelable, with the slide animation and no tint. textAlignLeft and the size flags stay
     * false until they are set.
     */
    public DialogTwoButtonsWithImage(Context context, String titelText, String descText, String button1Text, String button2Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick, Drawable imgViewRecourse) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button1OnClick = button1OnClick;
        this.button2OnClick = button2OnClick;
        this.imgViewRecourse = imgViewRecourse;

        cancelable = true;

        fadeInAnim = true;
        imageTintResourceInt = -1;  // default => kein tint
    }


    /**
     * Same defaults as the first constructor, but the caller chooses whether back press may cancel
     * the dialog.
     */
    public DialogTwoButtonsWithImage(Context context, String titelText, String descText, String button1Text, String button2Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick, Drawable imgViewRecourse, boolean cancelable) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button1OnClick = button1OnClick;
        this.button2OnClick = button2OnClick;
        this.cancelable = cancelable;
        this.imgViewRecourse = imgViewRecourse;

        fadeInAnim = true;
        imageTintResourceInt = -1;  // default => kein tint
    }

    public DialogTwoButtonsWithImage(Context context, String titelText, String descText, String button1Text, String button2Text, View.OnClickListener button1OnClick, View.OnClickListener button2OnClick, Drawable imgViewRecourse, boolean cancelable, boolean textAlignLeft) {
        this.context = context;
        this.titelText = titelText;
        this.descText = descText;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.button1OnClick = button1OnClick;
        this.button2OnClick = button2OnClick;
        this.cancelable = cancelable;
        this.imgViewRecourse = imgViewRecourse;
        this.textAlignLeft = textAlignLeft;

        fadeInAnim = true;
        imageTintResourceInt = -1;  // default => kein tint
    }


    // =============================================================================================


    @Override
    public void createAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        // extraLargeImage is checked first, so if both size flags are true the extra-large layout
        // is used and superDuperLargeImage has no effect.
        if (extraLargeImage) {
            view = inflater.inflate(R.layout.standarddialog_two_buttons_withimage_largeimage, null);
        } else if (superDuperLargeImage) {
            view = inflater.inflate(R.layout.standarddialog_two_buttons_withimage_largeimage_superduper_large, null);
        } else {
            view = inflater.inflate(R.layout.standarddialog_two_buttons_withimage, null);
        }

        TextView desc = view.findViewById(R.id.desc);
        TextView title = view.findViewById(R.id.title);
        Button button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);
        ImageView imgView = view.findViewById(R.id.imgView);
        // Not every layout has to contain this view, hence the null check before it is made
        // visible.
        View videoIndicator = view.findViewById(R.id.videoIndicator);

        if (videoHintOnImage && videoIndicator != null) {
            videoIndicator.setVisibility(View.VISIBLE);
        }

        // A drawable wins over a URL. setImgViewURL clears the drawable, so after it is called the
        // URL branch is taken.
        if (imgViewRecourse != null) {
            imgView.setImageDrawable(imgViewRecourse);
        } else if(imgViewURL != null){
            DialogTwoButtonsWithImage.loadImageIntoView(activity, imgView, this);
        }

        // With the -1 default this step is skipped. Otherwise the resolved color is applied to the
        // image view as a color filter.
        if(imageTintResourceInt != -1){
            imgView.setColorFilter(ContextCompat.getColor(context, imageTintResourceInt));
        }

        // title
        title.setText(titelText);
        // Blank text such as "  " hides the title view completely, so it takes no space in the
        // layout.
        if (titelText.trim().isEmpty()) {
            title.setVisibility(View.GONE);
        }

        // desc
        desc.setText(descText);
        if (descText.trim().isEmpty()) {
            desc.setVisibility(View.GONE);
        }

        // textAlignment
        if (textAlignLeft) {
            desc.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }

        // button1
        button1.setText(button1Text);
        // The caller's listener runs first and the dialog is dismissed afterwards, so a listener
        // cannot keep the dialog open. A null listener just closes it.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button1OnClick != null) {
                    button1OnClick.onClick(v);
                }
                dialog.dismiss();
            }
        });

        // button2
        button2.setText(button2Text);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button2OnClick != null) {
                    button2OnClick.onClick(v);
                }
                dialog.dismiss();
            }
        });


        builder.setView(view);
        // Assigned before show, so that the click handlers, which read this field when pressed,
        // find the created dialog.
        dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // SlidingDialogAnimation is only set when fadeInAnim is true; otherwise the window keeps
        // its default animation.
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
        // Any exception here, for example when createAndShow never ran and dialog is still null,
        // is only printed.
        try {
            if (context != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static helper that reads the URL from the given instance at call time and passes it to Glide
     * through ActivityHelper.withGlide. The hint_gray color is shown as the placeholder until the
     * image is loaded.
     */
    private static void loadImageIntoView(Activity activity, final ImageView imgView, final DialogTwoButtonsWithImage dialogInstanz) {
        ActivityHelper.withGlide(activity, glide -> glide.load(dialogInstanz.imgViewURL)
                .placeholder(R.color.hint_gray)
                .into(imgView));
    }


    // =============================================================================================


    public void setExtraLargeImage(boolean extraLargeImage) {
        // Like the other setters, this is only read inside createAndShow, so changing it after the
        // dialog is shown has no effect.
        this.extraLargeImage = extraLargeImage;
    }

    public void setSuperDuperLargeImage(boolean superDuperLargeImage) {
        this.superDuperLargeImage = superDuperLargeImage;
    }

    public void setVideoHintOnImage(boolean videoHintOnImage) {
        this.videoHintOnImage = videoHintOnImage;
    }

    public void set_AnimFadeIn(boolean fadeInAnim) {
        this.fadeInAnim = fadeInAnim;
    }

    public void setImageTintResourceInt(int imageTintResourceInt) {
        this.imageTintResourceInt = imageTintResourceInt;
    }

    public void setImgViewURL(String imgViewURL, Activity activity) {
        // Also clears any drawable, so that createAndShow loads from this URL. The activity is
        // kept for the Glide call.
        this.imgViewURL = imgViewURL;
        this.imgViewRecourse = null;
        this.activity = activity;
    }

}
