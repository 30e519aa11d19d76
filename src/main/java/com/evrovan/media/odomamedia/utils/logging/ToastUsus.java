/*
 * Every public method ends in showToast(Toast), which cancels the toast held in currentToast,
 * stores the new one and shows it. Text messages go through showText as short Toast.makeText
 * toasts. Icon messages build a horizontal layout in showWithIcon, and fixed messages read a
 * string resource first. Many methods are aliases of these paths, so differently named calls often
 * produce identical toasts.
 */
package com.evrovan.media.odomamedia.utils.logging;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.evrovan.nnkphbs.patriots.R;

/**
 * The app's short toasts: plain messages, messages with an icon, and the fixed error, copied,
 * deleted and done messages. Only one toast is on screen at a time: a new one replaces the last.
 */
public final class ToastUsus {

    // The toast on screen, cancelled when the next one is shown so messages do not queue up.
    public static Toast currentToast;

    /**
     * Private, so the class is never instantiated and is used only through its static methods.
     */
    private ToastUsus() {
    }

    /** Shows a toast the caller built, in place of the current one. */
    public static void showToast(Toast toast) {
        // Cancelling the previous toast first means that three quick calls leave only the third
        // message on screen instead of three queued toasts.
        if (currentToast != null) currentToast.cancel();
        // The reference is kept after the toast hides; the next call cancels it again before
        // replacing it.
        currentToast = toast;
        toast.show();
    }

    // --- plain messages ---

    public static void show(Context context, String message) {
        showText(context, message);
    }

    public static void showText(Context context, String message) {
        // Every plain text message uses LENGTH_SHORT; nothing here offers a long duration.
        showToast(Toast.makeText(context, message, Toast.LENGTH_SHORT));
    }

    public static void showMessage(Context context, String message) {
        showText(context, message);
    }

    public static void showToast(Context context, String message) {
        showText(context, message);
    }

    public static void showInfo(Context context, String message) {
        showText(context, message);
    }

    public static void showInfoToast(Context context, String message) {
        showText(context, message);
    }

    /**
     * The success, error, info and single-letter variants with a message all call showText, so the
     * name adds no icon, colour or duration.
     */
    public static void showSuccess(Context context, String message) {
        showText(context, message);
    }

    public static void showSuccessToast(Context context, String message) {
        showText(context, message);
    }

    public static void showError(Context context, String message) {
        showText(context, message);
    }

    public static void b(Context context, String message) {
        showText(context, message);
    }

    public static void d(Context context, String message) {
        showText(context, message);
    }

    // --- messages with an icon ---

    /**
     * Shows the message beside the icon; tintColorRes is a colour resource for the icon, or -1
     * to keep the icon's own colours.
     */
    public static void showWithIcon(Context context, String message, Drawable icon, int tintColorRes) {
        // The toast's view is built in code rather than inflated from a layout resource.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // This gives 12dp of horizontal padding and 6dp vertically (12 / 2); at density 2.0 that
        // is 24px and 12px.
        int padding = dp(context, 12);
        layout.setPadding(padding, padding / 2, padding, padding / 2);

        // With a null icon, the toast shows the text alone in the same padded layout.
        if (icon != null) {
            // mutate() makes the tint below change only this drawable, not other drawables that
            // share its state.
            Drawable drawable = icon.mutate();
            // -1 is the sentinel for no tint; any other value is passed to getColor and must be a
            // real colour resource.
            if (tintColorRes != -1) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tintColorRes));
            }
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(drawable);
            // The icon is a 24dp square with an 8dp gap before the text.
            int size = dp(context, 24);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(dp(context, 8));
            layout.addView(iconView, params);
        }

        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);

        // A toast with a custom view is built with the constructor and setView, because makeText
        // only takes text.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        showToast(toast);
    }

    public static void show(Context context, String message, Drawable icon, int tintColorRes) {
        showWithIcon(context, message, icon, tintColorRes);
    }

    public static void showIconToast(Context context, String message, Drawable icon, int tintColorRes) {
        showWithIcon(context, message, icon, tintColorRes);
    }

    public static void showCustom(Context context, String message, Drawable icon, int tintColorRes) {
        showWithIcon(context, message, icon, tintColorRes);
    }

    public static void c(Context context, String message, Drawable icon, int tintColorRes) {
        showWithIcon(context, message, icon, tintColorRes);
    }

    // --- fixed messages ---

    /** The general "something went wrong" message. */
    public static void showError(Context context) {
        // Reads R.string.toast_error, so the context must be non-null.
        showText(context, context.getString(R.string.toast_error));
    }

    /**
     * Without a message, show(Context) displays the general error text, unlike show(context,
     * message), which displays the given text.
     */
    public static void show(Context context) {
        showError(context);
    }

    /**
     * showToast(Context) likewise shows the error text, not an empty toast.
     */
    public static void showToast(Context context) {
        showError(context);
    }

    public static void showErrorToast(Context context) {
        showError(context);
    }

    public static void showGenericError(Context context) {
        showError(context);
    }

    public static void handleGenericError(Context context) {
        showError(context);
    }

    public static void showUnexpectedError(Context context) {
        showError(context);
    }

    public static void g(Context context) {
        showError(context);
    }

    public static void showConnectionError(Context context) {
        showText(context, context.getString(R.string.toast_connection_error));
    }

    public static void showFollowError(Context context) {
        showText(context, context.getString(R.string.toast_follow_error));
    }

    public static void showListUpdateError(Context context) {
        showText(context, context.getString(R.string.toast_list_update_error));
    }

    public static void showCopied(Context context) {
        showText(context, context.getString(R.string.toast_copied));
    }

    public static void showCopiedToast(Context context) {
        showCopied(context);
    }

    public static void showCopiedToClipboard(Context context) {
        showCopied(context);
    }

    public static void showLinkCopied(Context context) {
        showText(context, context.getString(R.string.toast_link_copied));
    }

    public static void showDeleted(Context context) {
        showText(context, context.getString(R.string.toast_deleted));
    }

    public static void showDeletedToast(Context context) {
        showDeleted(context);
    }

    public static void showDone(Context context) {
        showText(context, context.getString(R.string.toast_done));
    }

    /**
     * Without a message, showSuccess shows the done text, while showSuccess(context, message)
     * shows the given message.
     */
    public static void showSuccess(Context context) {
        showDone(context);
    }

    public static void showSuccessToast(Context context) {
        showDone(context);
    }

    public static void showPosted(Context context) {
        showText(context, context.getString(R.string.toast_posted));
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float and the cast truncates it: 12dp at density 1.5 gives 18.0
        // and stays 18, while 8dp at 1.33 gives 10.64 and becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
