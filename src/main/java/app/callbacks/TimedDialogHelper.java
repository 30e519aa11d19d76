/*
 * Rate-limits dialogs with one timestamp per preference key in the default SharedPreferences, and
 * shows one of two image dialogs with a fixed emoji drawable. shouldShowAgain is the gate.
 * showTimedDialog does no timing check of its own.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButtonWithImage;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsWithImage;
import com.evrovan.nnkphbs.patriots.R;

public final class TimedDialogHelper {

    /**
     * Returns true on the first call for a key and stores the current time. After that it returns
     * true only when more than thresholdMillis have passed since the stored time. Example: stored
     * at 1,000 with a threshold of 500, a call at 1,400 returns false and one at 1,600 returns
     * true. The timestamp moves forward only when updateTimestamp is set; otherwise every later
     * call past the threshold also returns true.
     */
    public static boolean shouldShowAgain(
            Context context,
            String prefKey,
            long thresholdMillis,
            boolean updateTimestamp
    ) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // 0 is the default for a missing key, so a stored 0 is also treated as a first call.
        long lastDialogDates = sharedPreferences.getLong(prefKey, 0);
        if (lastDialogDates == 0) {
            final SharedPreferences.Editor editr = sharedPreferences.edit();
            editr.putLong(prefKey, System.currentTimeMillis());
            // apply writes to disk asynchronously but updates the in-memory value at once, so an
            // immediate second call already sees it.
            editr.apply();
            return true;
        } else if (System.currentTimeMillis() - lastDialogDates > thresholdMillis) {
            if (updateTimestamp) {
                final SharedPreferences.Editor editr2 = sharedPreferences.edit();
                editr2.putLong(prefKey, System.currentTimeMillis());
                editr2.apply();
            }
            return true;
        }
        return false;
    }

    public static void showTimedDialog(
            Context context,
            String description,
            String title,
            boolean displayGoPremiumButton
    ) {
        // Without the premium button, a single OK dialog is shown with a null listener. With it, a
        // two-button dialog gets null and a NoOpClickListener as its listeners.
        if (!displayGoPremiumButton) {
            DialogOneButtonWithImage firstdialog = new DialogOneButtonWithImage(
                    context,
                    description,
                    title,
                    context.getString(R.string.ok_caps),
                    null,
                    context.getResources().getDrawable(R.drawable.emoji6));
            firstdialog.createAndShow();
        } else {
            NoOpClickListener emptyListener = new NoOpClickListener();
            final DialogTwoButtonsWithImage secondDialog = new DialogTwoButtonsWithImage(context,
                    description,
                    title,
                    context.getString(R.string.ok_caps),
                    context.getString(R.string.GoPremium),
                    null,
                    emptyListener,
                    context.getResources().getDrawable(R.drawable.emoji6),
                    false);
            secondDialog.createAndShow();
        }
    }
}
