/*
 * Builds and shows a borderless popup dialog whose views are all created in code: a rounded card
 * of tappable rows made from parallel lists of labels, optional icons and click handlers,
 * optionally followed by a reaction bubble holding like and dislike buttons and, when all eight
 * extra handlers are set, eight more emoji buttons. Callers configure an instance through the
 * constructors and setters, then call createAndShow, which reads every field at that moment, so
 * position, animation and handler setters must run before it. createAndShow stores the dialog it
 * creates in a field, and every row, reaction and emoji listener, plus a tap on the outer
 * container, dismisses the dialog through that field. The optional create callback runs only after
 * the dialog is actually shown, and the dismiss callback runs only when the dialog is cancelled.
 */
package com.evrovan.media.odomamedia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.evrovan.nnkphbs.patriots.R;

import app.moderation.ModerationHelper;

import java.util.List;

import app.callbacks.SimpleCallback;

/**
 * Holds one menu's configuration; calling createAndShow again rebuilds every view and replaces the
 * stored dialog reference with a new one.
 */
public class ChatMessageStyleOptionMenu {

    /**
     * Used to create all views, resolve resources and theme attributes, and build the dialog, so
     * it must be able to host a window or show() throws the BadTokenException that createAndShow
     * catches.
     */
    private Context context;
    /**
     * Defaults to true; when false, back presses and outside touches do not close the menu, so
     * only the click handlers (which call dismiss) can close it.
     */
    private boolean cancelable;
    /**
     * One row per entry; the list must be non-empty and the same size as buttonOnClicks, or
     * createAndShow returns without showing anything.
     */
    private List<String> buttonsTexte;
    /**
     * Read by index in parallel with buttonsTexte and never size-checked, so it needs at least as
     * many entries as there are texts because get(n) is called for every row; a null entry gives a
     * text-only row.
     */
    private List<Drawable> buttonsDrawables;
    /**
     * Read by index in parallel with buttonsTexte; a null entry leaves that row without a listener
     * of its own.
     */
    private List<View.OnClickListener> buttonOnClicks;
    /**
     * onCreateAction runs right after a successful show(); onDismissAction is registered as a
     * cancel listener, so it runs for back presses or outside touches but not for the dismiss()
     * calls made by the click handlers.
     */
    private SimpleCallback onCreateAction, onDismissAction;
    /**
     * Chooses whether the window gets the SlidingPoppingDialogAnimation style; true by default.
     */
    private boolean fadeInAnim;

    /**
     * Assigned only in createAndShow; the click listeners read this field when clicked rather than
     * when created, which is why they can be built before the dialog exists.
     */
    private AlertDialog dialog;
    /**
     * createAndShow reads positionSpezifiert to decide whether to apply a custom gravity and
     * offset.
     */
    private boolean positionSpezifiert, positionSpezifiert_GravBottom;
    /**
     * Pixel offsets applied to the window's x and y; set from caller values or from a view's
     * on-screen location.
     */
    private int positionSpezifiert_x, positionSpezifiert_y;

    /**
     * The reaction bubble is built only when both are non-null at the time createAndShow runs.
     */
    private View.OnClickListener onLikeClick, onDislikeClick;
    /**
     * All eight must be non-null for the emoji buttons to appear; if any one is null, none of the
     * eight is shown.
     */
    private View.OnClickListener onE_3_Click, onE_4_Click, onE_5_Click, onE_6_Click, onE_7_Click, onE_8_Click, onE_9_Click, onE_10_Click;

    // +++ Konstruktoren +++

    public ChatMessageStyleOptionMenu(Context context, List<String> buttonsTexte, List<Drawable> buttonsDrawables, List<View.OnClickListener> buttonOnClicks) {
        // Stores the lists as given without validation; checks happen in createAndShow. Sets
        // cancelable and fadeInAnim to true as defaults.
        this.context = context;
        this.buttonsTexte = buttonsTexte;
        this.buttonOnClicks = buttonOnClicks;
        this.buttonsDrawables = buttonsDrawables;

        cancelable = true;
        fadeInAnim = true;
    }

    public ChatMessageStyleOptionMenu(Context context, List<String> buttonsTexte, List<Drawable> buttonsDrawables, List<View.OnClickListener> buttonOnClicks, boolean cancelable) {
        // Passes null like and dislike handlers, so no reaction bubble appears unless
        // setOnLikeClick and setOnDislikeClick are both called later.
        this(context, buttonsTexte, buttonsDrawables, buttonOnClicks, cancelable, null, null);
    }

    public ChatMessageStyleOptionMenu(Context context, List<String> buttonsTexte, List<Drawable> buttonsDrawables, List<View.OnClickListener> buttonOnClicks, boolean cancelable, View.OnClickListener onLikeClick, View.OnClickListener onDislikeClick) {
        // Delegates to the base constructor first, which sets cancelable to true; the assignment
        // below must come after it, or the caller's value would be overwritten.
        this(context, buttonsTexte, buttonsDrawables, buttonOnClicks);
        this.onLikeClick = onLikeClick;
        this.onDislikeClick = onDislikeClick;
        this.cancelable = cancelable;
    }

    // +++ Fertige Bauanleitung erstellen und darstellen +++
    public void createAndShow() {

        // Both flags are computed from the fields at call time, so handler setters called after
        // createAndShow have no effect on the current dialog.
        boolean showReactionButtons = onLikeClick != null && onDislikeClick != null;
        boolean show_e_buttons = onE_3_Click != null && onE_4_Click != null && onE_5_Click != null &&
                onE_6_Click != null && onE_7_Click != null && onE_8_Click != null &&
                onE_9_Click != null && onE_10_Click != null;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);

        // The cancel listener is attached before the size checks, but the builder is discarded if
        // a check returns, so the callback never fires in that case.
        if(onDismissAction != null) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onDismissAction.einfachesCallback();
                }
            });
        }

        // Moeglichkeiten checken
        if(buttonsTexte.size() == 0)
            return;

        // Both checks return silently before any view is built, so an empty label list or
        // mismatched counts (for example three labels and two handlers) show nothing and skip
        // onCreateAction.
        if(buttonsTexte.size() != buttonOnClicks.size())
            return;

        // Layout erstellen
        LinearLayout linearLayout = new LinearLayout(context);
        // The root stacks the button card first and the optional reaction row beneath it.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Buttons erstellen
        LinearLayout linearLayout_Buttons = new LinearLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 10dp side margins keep the card's rounded background and shadow inside the root
        // container.
        params.setMargins(ModerationHelper.dpToPixels(context, 10), 0, ModerationHelper.dpToPixels(context, 10), 0);
        linearLayout_Buttons.setLayoutParams(params);
        linearLayout_Buttons.setOrientation(LinearLayout.VERTICAL);
        linearLayout_Buttons.setPadding(0, ModerationHelper.dpToPixels(context, 10), 0,
                ModerationHelper.dpToPixels(context, 10));

        // A 170dp minimum width keeps short labels from producing a narrow card; at density 2.625
        // this is 446.25, truncated by the int cast to 446 px.
        linearLayout_Buttons.setMinimumWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                170, context.getResources().getDisplayMetrics()));

        // Builds one horizontal row per label: an optional tinted icon, then the text.
        for(int n=0; n<buttonsTexte.size(); n++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.HORIZONTAL);

            Drawable drawable = buttonsDrawables.get(n);
            // Only a non-null drawable adds an ImageView, so rows without icons start directly
            // with their text.
            if(drawable != null) {
                ImageView imageView = new ImageView(context);
                // Icon edge length is 18dp, for example 36 px at density 2.
                int groesse = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        18, context.getResources().getDisplayMetrics());

                LinearLayout.LayoutParams params_ImageView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params_ImageView.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params_ImageView);

                // Overrides the WRAP_CONTENT size set just above with a fixed 18dp square;
                // requestLayout asks for the new size to be measured.
                imageView.getLayoutParams().height = groesse;
                imageView.getLayoutParams().width = groesse;
                imageView.requestLayout();

                imageView.setImageDrawable(drawable);
                // Every icon is tinted to the same gray, replacing whatever colors the supplied
                // drawable had.
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hint_gray_dark)));

                layout.addView(imageView);
            }

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params_textView = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params_textView.gravity = Gravity.CENTER;
            textView.setLayoutParams(params_textView);
            textView.setPadding(ModerationHelper.dpToPixels(context, 10), 0,
                    ModerationHelper.dpToPixels(context, 10), 0);
            textView.setText(buttonsTexte.get(n));
            textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor_dark));
            // Size in sp, so the label scales with the user's system font setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            layout.addView(textView);

            // This padding is replaced by the setPadding call further down, which also sets top
            // and bottom.
            layout.setPadding(ModerationHelper.dpToPixels(context, 10), 0, 0, 0);

            // Listener
            final View.OnClickListener onClick = buttonOnClicks.get(n);
            // Runs the caller's handler, if any, and then dismisses the dialog, so every handled
            // row closes the menu after its action.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClick != null)
                        onClick.onClick(v);
                    dialog.dismiss();
                }
            };
            // The wrapper is attached only for non-null handlers, so rows with a null entry do not
            // get this dismiss behavior.
            if(onClick != null)
                layout.setOnClickListener(onClickListener);

            // Das hier hinmachen, da von oben alles auf 0 gemacht wurde
            int pxAbstandDP = 13;
            // Top padding is 13dp while the bottom is 10dp; at density 2 that gives 26 px above
            // and 20 px below each label.
            int pxAbstand = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    pxAbstandDP, context.getResources().getDisplayMetrics());
            layout.setPadding(ModerationHelper.dpToPixels(context, 10), pxAbstand, 0,
                    ModerationHelper.dpToPixels(context, 10));

            // View.setForeground exists only from API 23, so older devices get rows without the
            // ripple overlay but otherwise identical.
            if (Build.VERSION.SDK_INT >= 23) {
                TypedValue outValue = new TypedValue();
                // Resolves the theme's borderless selectable-background attribute to a resource
                // id, then loads it as the ripple foreground.
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
                layout.setForeground(context.getDrawable(outValue.resourceId));
            }

            linearLayout_Buttons.addView(layout);
            // Background and elevation are reapplied on every loop pass with the same values,
            // giving the same result as setting them once.
            linearLayout_Buttons.setBackgroundResource(R.drawable.back_weiss_rund_nostroke);
            linearLayout_Buttons.setElevation(10f);
        }

        // Added first, so the button card sits above the reaction row.
        linearLayout.addView(linearLayout_Buttons);


        /* ++++++++++ REACTION BUTTONS +++++++++++++++++++++++++++++++++++++++++ */

        if(showReactionButtons) {

            // Main Layout erstellen
            LinearLayout linearLayout_Reactions = new LinearLayout(context);
            // Horizontal row holding three small circles followed by the reaction bubble.
            linearLayout_Reactions.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params_LinearLayout_Reaction = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params_LinearLayout_Reaction.gravity = Gravity.LEFT;
            params_LinearLayout_Reaction.setMargins(0, ModerationHelper.dpToPixels(context, 7),
                    0, ModerationHelper.dpToPixels(context, 5));
            linearLayout_Reactions.setLayoutParams(params_LinearLayout_Reaction);

            // Die drei Circle erstellen
            LinearLayout circleGroß = new LinearLayout(context);
            // The circles share the bubble's rounded white background so they read as a trail
            // leading to it.
            circleGroß.setBackgroundResource(R.drawable.back_weiss_rund_reaction_emojis);

            // Smallest circle, 4dp square, placed first.
            LinearLayout.LayoutParams params_CircleGroß = new LinearLayout.LayoutParams(
                    ModerationHelper.dpToPixels(context, 4),
                    ModerationHelper.dpToPixels(context, 4));
            params_CircleGroß.gravity = Gravity.CENTER;
            params_CircleGroß.setMargins(0, ModerationHelper.dpToPixels(context, 2),
                    ModerationHelper.dpToPixels(context, 2), ModerationHelper.dpToPixels(context, 3));
            circleGroß.setLayoutParams(params_CircleGroß);

            circleGroß.setOrientation(LinearLayout.HORIZONTAL);
            circleGroß.setElevation(10f);

            LinearLayout circleMittel = new LinearLayout(context);
            circleMittel.setBackgroundResource(R.drawable.back_weiss_rund_reaction_emojis);

            // Middle circle, 7dp square.
            LinearLayout.LayoutParams params_CircleMittel = new LinearLayout.LayoutParams(
                    ModerationHelper.dpToPixels(context, 7),
                    ModerationHelper.dpToPixels(context, 7));
            params_CircleMittel.gravity = Gravity.CENTER;
            params_CircleMittel.setMargins(ModerationHelper.dpToPixels(context, 2), ModerationHelper.dpToPixels(context, 5),
                    ModerationHelper.dpToPixels(context, 4), ModerationHelper.dpToPixels(context, 2));
            circleMittel.setLayoutParams(params_CircleMittel);

            circleMittel.setOrientation(LinearLayout.HORIZONTAL);
            circleGroß.setElevation(10f);

            LinearLayout circleKlein = new LinearLayout(context);
            circleKlein.setBackgroundResource(R.drawable.back_weiss_rund_reaction_emojis);

            // Largest circle, 12dp square, placed next to the bubble, so sizes grow 4, 7, 12
            // toward it.
            LinearLayout.LayoutParams params_CircleKlein = new LinearLayout.LayoutParams(
                    ModerationHelper.dpToPixels(context, 12),
                    ModerationHelper.dpToPixels(context, 12));
            params_CircleKlein.gravity = Gravity.CENTER;
            params_CircleKlein.setMargins(0, ModerationHelper.dpToPixels(context, 6),
                    0, 0);
            circleKlein.setLayoutParams(params_CircleKlein);

            circleKlein.setOrientation(LinearLayout.HORIZONTAL);
            circleGroß.setElevation(10f);

            // Dann alle drei Circles in das Reactions Layout einbinden
            linearLayout_Reactions.addView(circleGroß);
            linearLayout_Reactions.addView(circleMittel);
            linearLayout_Reactions.addView(circleKlein);

            // Das wichtigste Layout -- hinter dem die Circles liegen
            final LinearLayout eigentlichesElement = new LinearLayout(context);
            // Marked clickable so taps on gaps inside the bubble are consumed here and do not
            // reach the root listener that dismisses the dialog.
            eigentlichesElement.setBackgroundResource(R.drawable.back_weiss_rund_reaction_emojis);
            eigentlichesElement.setClickable(true);
            // Elevation 15 is above the circles' 10, so the bubble draws over them where they
            // overlap.
            eigentlichesElement.setElevation(15f);

            LinearLayout.LayoutParams params_EigentlichesElemente = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The negative left margin is in raw pixels, not dp, and pulls the bubble 13 px left
            // over the last circle.
            params_EigentlichesElemente.setMargins(-13, 0, 0, 0);
            params_EigentlichesElemente.gravity = Gravity.CENTER;
            eigentlichesElement.setLayoutParams(params_EigentlichesElemente);

            // Vertical so the first line of icons sits above the optional second line.
            eigentlichesElement.setOrientation(LinearLayout.VERTICAL);

                // erste Linie
            final LinearLayout eigentlicheElementeLayout = new LinearLayout(context);
            LinearLayout.LayoutParams eigentlicheElementeLayout_Params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            eigentlicheElementeLayout_Params.gravity = Gravity.CENTER;
            eigentlicheElementeLayout.setLayoutParams(eigentlicheElementeLayout_Params);
            eigentlicheElementeLayout.setOrientation(LinearLayout.HORIZONTAL);

                // zweite Linie
            final LinearLayout eigentlicheElementeLayout_Ebene2 = new LinearLayout(context);
            LinearLayout.LayoutParams eigentlicheElementeLayout_Ebene2_Params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            eigentlicheElementeLayout_Ebene2_Params.gravity = Gravity.CENTER;
            eigentlicheElementeLayout_Ebene2.setLayoutParams(eigentlicheElementeLayout_Ebene2_Params);
            eigentlicheElementeLayout_Ebene2.setOrientation(LinearLayout.HORIZONTAL);

            int pxAbstandDp = 1;
            // Each icon gets 1dp on both sides, so neighbors are 2dp apart.
            final int abstand = ModerationHelper.dpToPixels(context, pxAbstandDp);
            final int paddingEmojiDp = 5, paddingEmoji = ModerationHelper.dpToPixels(context, paddingEmojiDp);
            // Every reaction icon is a 35dp square with 5dp padding, leaving 25dp for the image;
            // at density 2 that is a 70 px box with 10 px padding per side and a 50 px image.
            final int iconWidthHeightPX = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                    context.getResources().getDisplayMetrics());


            Drawable drawable_HERZ                  = context.getResources().getDrawable(R.drawable.ic_thumbs_up_emoji);
            Drawable drawable_BROKEN_HERZ           = context.getResources().getDrawable((R.drawable.ic_thumbs_down_emoji));

            // Like button; calls onLikeClick. Uses the same padding, margin and fixed size as
            // every other reaction icon.
            final ImageView e_herz               = new ImageView(context);
            e_herz.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
            LinearLayout.LayoutParams e_herz_params       = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            e_herz_params.gravity = Gravity.CENTER;
            e_herz_params.setMargins(abstand, 0, abstand, 0);
            e_herz.setLayoutParams(e_herz_params);
            e_herz.getLayoutParams().height = iconWidthHeightPX;
            e_herz.getLayoutParams().width = iconWidthHeightPX;
            e_herz.requestLayout();
            e_herz.setImageDrawable(drawable_HERZ);

            // Dislike button; calls onDislikeClick, sized exactly like the like button.
            final ImageView e_broken_heart               = new ImageView(context);
            e_broken_heart.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
            LinearLayout.LayoutParams e_broken_heart_params       = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            e_broken_heart_params.gravity = Gravity.CENTER;
            e_broken_heart_params.setMargins(abstand, 0, abstand, 0);
            e_broken_heart.setLayoutParams(e_broken_heart_params);
            e_broken_heart.getLayoutParams().height = iconWidthHeightPX;
            e_broken_heart.getLayoutParams().width = iconWidthHeightPX;
            e_broken_heart.requestLayout();
            e_broken_heart.setImageDrawable(drawable_BROKEN_HERZ);

            // Listeners
            e_herz.setOnClickListener(new View.OnClickListener() {
                // The handler field is read when clicked, so the handler set at that moment is the
                // one called; the dialog is then dismissed.
                @Override
                public void onClick(View view) {
                    onLikeClick.onClick(view);
                    dialog.dismiss();
                }
            });

            e_broken_heart.setOnClickListener(new View.OnClickListener() {
                // Same pattern as the like button: run onDislikeClick, then dismiss.
                @Override
                public void onClick(View view) {
                    onDislikeClick.onClick(view);
                    dialog.dismiss();
                }
            });


            // Like and dislike always start the first line; with emojis enabled three more follow,
            // giving five per line.
            eigentlicheElementeLayout.addView(e_herz);
            eigentlicheElementeLayout.addView(e_broken_heart);

            // The emoji drawables and views are created only when all eight handlers are set.
            if(show_e_buttons) {

                // Eight drawables, one per emoji handler from onE_3_Click to onE_10_Click, in the
                // same order.
                Drawable drawable_e_3             = context.getResources().getDrawable(R.drawable.emoji_react_laugh);
                Drawable drawable_e_4             = context.getResources().getDrawable(R.drawable.emoji_react_surprised);
                Drawable drawable_e_5             = context.getResources().getDrawable(R.drawable.emoji_react_angry);
                Drawable drawable_e_6             = context.getResources().getDrawable((R.drawable.emoji_react_sad));
                Drawable drawable_e_7             = context.getResources().getDrawable((R.drawable.ic_emoji_red_heart));
                Drawable drawable_e_8             = context.getResources().getDrawable((R.drawable.emoji_fire));
                Drawable drawable_e_9             = context.getResources().getDrawable((R.drawable.emoji_happy));
                Drawable drawable_e_10            = context.getResources().getDrawable((R.drawable.emoji_poop));

                // ROW 1
                final ImageView e_3               = new ImageView(context);
                // First line emoji e_3 to e_5 reuse the like button's padding, margins and 35dp
                // size so all icons line up.
                e_3.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_3_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_3_params.gravity = Gravity.CENTER;
                e_3_params.setMargins(abstand, 0, abstand, 0);
                e_3.setLayoutParams(e_3_params);
                e_3.getLayoutParams().height = iconWidthHeightPX;
                e_3.getLayoutParams().width = iconWidthHeightPX;
                e_3.requestLayout();
                e_3.setImageDrawable(drawable_e_3);

                final ImageView e_4               = new ImageView(context);
                e_4.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_4_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_4_params.gravity = Gravity.CENTER;
                e_4_params.setMargins(abstand, 0, abstand, 0);
                e_4.setLayoutParams(e_4_params);
                e_4.getLayoutParams().height = iconWidthHeightPX;
                e_4.getLayoutParams().width = iconWidthHeightPX;
                e_4.requestLayout();
                e_4.setImageDrawable(drawable_e_4);

                final ImageView e_5               = new ImageView(context);
                e_5.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_5_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_5_params.gravity = Gravity.CENTER;
                e_5_params.setMargins(abstand, 0, abstand, 0);
                e_5.setLayoutParams(e_5_params);
                e_5.getLayoutParams().height = iconWidthHeightPX;
                e_5.getLayoutParams().width = iconWidthHeightPX;
                e_5.requestLayout();
                e_5.setImageDrawable(drawable_e_5);

                // ROW 2

                final ImageView e_6               = new ImageView(context);
                // Second line holds e_6 to e_10, sized the same as the first line.
                e_6.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_6_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_6_params.gravity = Gravity.CENTER;
                e_6_params.setMargins(abstand, 0, abstand, 0);
                e_6.setLayoutParams(e_6_params);
                e_6.getLayoutParams().height = iconWidthHeightPX;
                e_6.getLayoutParams().width = iconWidthHeightPX;
                e_6.requestLayout();
                e_6.setImageDrawable(drawable_e_6);

                final ImageView e_7               = new ImageView(context);
                e_7.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_7_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_7_params.gravity = Gravity.CENTER;
                e_7_params.setMargins(abstand, 0, abstand, 0);
                e_7.setLayoutParams(e_7_params);
                e_7.getLayoutParams().height = iconWidthHeightPX;
                e_7.getLayoutParams().width = iconWidthHeightPX;
                e_7.requestLayout();
                e_7.setImageDrawable(drawable_e_7);

                final ImageView e_8               = new ImageView(context);
                e_8.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_8_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_8_params.gravity = Gravity.CENTER;
                e_8_params.setMargins(abstand, 0, abstand, 0);
                e_8.setLayoutParams(e_8_params);
                e_8.getLayoutParams().height = iconWidthHeightPX;
                e_8.getLayoutParams().width = iconWidthHeightPX;
                e_8.requestLayout();
                e_8.setImageDrawable(drawable_e_8);

                final ImageView e_9               = new ImageView(context);
                e_9.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_9_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_9_params.gravity = Gravity.CENTER;
                e_9_params.setMargins(abstand, 0, abstand, 0);
                e_9.setLayoutParams(e_9_params);
                e_9.getLayoutParams().height = iconWidthHeightPX;
                e_9.getLayoutParams().width = iconWidthHeightPX;
                e_9.requestLayout();
                e_9.setImageDrawable(drawable_e_9);

                final ImageView e_10               = new ImageView(context);
                e_10.setPadding(paddingEmoji, paddingEmoji, paddingEmoji, paddingEmoji);
                LinearLayout.LayoutParams e_10_params       = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                e_10_params.gravity = Gravity.CENTER;
                e_10_params.setMargins(abstand, 0, abstand, 0);
                e_10.setLayoutParams(e_10_params);
                e_10.getLayoutParams().height = iconWidthHeightPX;
                e_10.getLayoutParams().width = iconWidthHeightPX;
                e_10.requestLayout();
                e_10.setImageDrawable(drawable_e_10);

                // Listener!
                e_3.setOnClickListener(new View.OnClickListener() {
                    // Each emoji listener follows one pattern: run its handler, then dismiss. The
                    // field is read at click time.
                    @Override
                    public void onClick(View view) {
                        onE_3_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                e_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onE_4_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                e_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onE_5_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                e_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onE_6_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                e_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onE_7_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                e_8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onE_8_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                e_9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onE_9_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                e_10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onE_10_Click.onClick(view);
                        dialog.dismiss();
                    }
                });

                // With like and dislike already present, the first line gets five icons and the
                // second line five, so both lines measure 5 × (35 + 2) = 185dp wide.
                eigentlicheElementeLayout.addView(e_3);
                eigentlicheElementeLayout.addView(e_4);
                eigentlicheElementeLayout.addView(e_5);

                eigentlicheElementeLayout_Ebene2.addView(e_6);
                eigentlicheElementeLayout_Ebene2.addView(e_7);
                eigentlicheElementeLayout_Ebene2.addView(e_8);
                eigentlicheElementeLayout_Ebene2.addView(e_9);
                eigentlicheElementeLayout_Ebene2.addView(e_10);

            }

            // Die Linien einfügen

            eigentlichesElement.addView(eigentlicheElementeLayout);

            // The second line is built in every case but attached only when emojis are enabled, so
            // otherwise it stays empty and off screen.
            if(show_e_buttons) {
                eigentlichesElement.addView(eigentlicheElementeLayout_Ebene2);
            }

            // Added last, so the bubble sits to the right of the three circles.
            linearLayout_Reactions.addView(eigentlichesElement);

            linearLayout.addView(linearLayout_Reactions);
        }

        // Taps on the root's own area, such as the space around the card and bubble, close the
        // menu; taps handled by rows, icons or the clickable bubble are consumed before reaching
        // it.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        builder.setView(linearLayout);

        // The dialog field is set here, before show, so every listener built above finds it when a
        // click arrives.
        dialog = builder.create();
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams windowAttributen = window.getAttributes();

        // WRAP_CONTENT sizing makes the window fit the menu instead of the default dialog width.
        windowAttributen.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowAttributen.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // A transparent window background leaves only the card, circles and bubble visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only when a position setter was called is the window placed with TOP and CENTER gravity,
        // using the stored x and y as offsets against that gravity; otherwise the default dialog
        // placement applies.
        if(positionSpezifiert) {
            windowAttributen.gravity = Gravity.TOP | Gravity.CENTER;
            windowAttributen.x = positionSpezifiert_x;
            windowAttributen.y = positionSpezifiert_y;
            window.setAttributes(windowAttributen);
        }

        // Sets the window's animation style.
        if(fadeInAnim)
            windowAttributen.windowAnimations = R.style.SlidingPoppingDialogAnimation;

        try {
            // show() throws BadTokenException when the context can no longer host a window; the
            // catch returns quietly, so onCreateAction runs only after a successful show.
            dialog.show();

            if(onCreateAction != null) {
                onCreateAction.einfachesCallback();
            }
        } catch (WindowManager.BadTokenException ex) {
            return;
        }
    }

    // +++ SETTER +++

    public void setzePosition(int positionSpezifiert_x, int positionSpezifiert_y) {
        // Marks the position as set; the values are used only by the next createAndShow call.
        this.positionSpezifiert = true;
        this.positionSpezifiert_x = positionSpezifiert_x;
        this.positionSpezifiert_y = positionSpezifiert_y;
    }

    /**
     * Takes the view's on-screen coordinates as the dialog offset, in addition to setting the
     * positionSpezifiert_GravBottom flag.
     */
    public void setzePosition_GravBottom(View view) {
        this.positionSpezifiert_GravBottom = true;

        int[] location = new int[2];
        // location receives the view's top-left x and y on screen, reflecting its current layout,
        // so call this after the view has been laid out.
        view.getLocationOnScreen(location);
        setzePosition(location[0], location[1]);
    }

    /**
     * Same as the previous setter without setting the flag: the view's on-screen top-left becomes
     * the window offset.
     */
    public void setzePosition(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        setzePosition(location[0], location[1]);
    }

    public void set_AnimFadeIn(boolean fadeIn) {
        // Must be called before createAndShow to affect the window animation.
        this.fadeInAnim = fadeIn;
    }

    public void setOnDislikeClick(View.OnClickListener onDislikeClick) {
        // Together with setOnLikeClick, this enables the reaction bubble for instances built with
        // the shorter constructors.
        this.onDislikeClick = onDislikeClick;
    }

    public void setOnLikeClick(View.OnClickListener onLikeClick) {
        // Needs a non-null dislike handler as well before the bubble appears.
        this.onLikeClick = onLikeClick;
    }

    public void setOnE3Click(View.OnClickListener onE_3_Click) {
        // This and the seven setters below each fill one emoji slot; all eight must be non-null
        // for any emoji to appear.
        this.onE_3_Click = onE_3_Click;
    }

    public void setOnE4Click(View.OnClickListener onE_4_Click) {
        this.onE_4_Click = onE_4_Click;
    }

    public void setOnE5Click(View.OnClickListener onE_5_Click) {
        this.onE_5_Click = onE_5_Click;
    }

    public void setOnE6Click(View.OnClickListener onE_6_Click) {
        this.onE_6_Click = onE_6_Click;
    }

    public void setOnE7Click(View.OnClickListener onE_7_Click) {
        this.onE_7_Click = onE_7_Click;
    }

    public void setOnE8Click(View.OnClickListener onE_8_Click) {
        this.onE_8_Click = onE_8_Click;
    }

    public void setOnE9Click(View.OnClickListener onE_9_Click) {
        this.onE_9_Click = onE_9_Click;
    }

    public void setOnE10Click(View.OnClickListener onE_10_Click) {
        this.onE_10_Click = onE_10_Click;
    }

    public void setOnCreateAction(SimpleCallback onCreateAction) {
        // Called right after the dialog is shown, not when the views are built.
        this.onCreateAction = onCreateAction;
    }

    public void setOnDismissAction(SimpleCallback onDismissAction) {
        // Registered as a cancel listener in createAndShow, so set it before that call.
        this.onDismissAction = onDismissAction;
    }

}
