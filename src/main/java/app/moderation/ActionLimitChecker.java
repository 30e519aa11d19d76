/*
 * Enforces a per-action daily quota kept in the realtime database, acting as the listener for a
 * one-shot read of the action's last-reset timestamp. onDataChange first resets the day's counter
 * when that timestamp is missing or more than 24 hours old. It then reads the counter in a nested
 * one-shot listener, picks a limit from the action's category and compares the two. Below the
 * limit it runs onDenied, which in checkDailyLimit's wiring is the moderation action itself; at or
 * over the limit it runs onCancel, either at once or after a one-button dialog. A database error
 * at either read shows an error toast and runs onCancel.
 */
package app.moderation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.util.SortOrderHelper;

/**
 * ModerationHelper.checkDailyLimit builds a new instance for each check, and the instance holds
 * only its constructor arguments, so one instance serves one read.
 */
public final class ActionLimitChecker implements ValueEventListener {

   /**
    * When this is null, an exceeded limit skips the dialog and calls onCancel directly.
    */
   public final Activity activity;
   public final int      actionCode;

   /**
    * A long count would have to pass Integer.MAX_VALUE to be refused, so the category that gets
    * this limit is in effect unlimited.
    */
   private static final int LIMIT_NUKE = Integer.MAX_VALUE;
   private static final int LIMIT_HIGH = 1000;
   private static final int LIMIT_MEDIUM = 500;
   private static final int LIMIT_LOW = 250;

   /**
    * Runs when a read fails or the limit is reached. It may be null, and then those paths end
    * after the toast or dialog.
    */
   public final SimpleCallback onCancel;
   /**
    * Runs only when the count is below the limit. It is called without a null check, so it must be
    * non-null.
    */
   public final SimpleCallback onDenied;

    public ActionLimitChecker(int actionCode, Activity activity, SimpleCallback onCancel, SimpleCallback onDenied) {
        super();
        this.actionCode = actionCode;
        this.activity = activity;
        this.onCancel = onCancel;
        this.onDenied = onDenied;
    }

   @Override
   public void onCancelled(@NonNull DatabaseError e) {
      ToastUsus.showError(activity);
      if (onCancel != null) {
         onCancel.einfachesCallback();
      }
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapLastAdded) {

      // Zero when the node is missing, which makes the age check below true and forces a reset.
      long lastAdded = 0;
      if (snapLastAdded.exists()) {
         lastAdded = (long) snapLastAdded.getValue();
      }

      // if last action was longer ago than 24 hours --> reset limit
      if (System.currentTimeMillis() - lastAdded > 86400000L) {
         // Stamped with ServerValue.TIMESTAMP, so the next window starts from the server's clock,
         // while the age check above uses the device clock.
         android.support.v4.media.c_2.c(android.support.v4.media.session.d_2.a("WacheZentrum", "Lakai"), "TaeglicheGrenzen")
                 .child(androidx.browser.browseractions.a_2.j(actionCode))
                 .child("AktDatum")
                 .setValue(ServerValue.TIMESTAMP);

         // reset actions count
         android.support.v4.media.c_2.c(Home.getRootReference()
                 .child("WacheZentrum")
                 .child("Lakai"), "TaeglicheGrenzen")
                 .child(androidx.browser.browseractions.a_2.j(actionCode))
                 .child("AnzahlHeutigeAktionen")
                 .setValue(0);
      }

      // This is a one-shot read, not a subscription, so later increments made by
      // logModerationAction do not re-run this check.
      android.support.v4.media.c_2.c(android.support.v4.media.session.d_2.a("WacheZentrum", "Lakai"), "TaeglicheGrenzen")
              .child(androidx.browser.browseractions.a_2.j(actionCode))
              .child("AnzahlHeutigeAktionen")
              .addListenerForSingleValueEvent(new ValueEventListener() {
                 // Mirrors the outer onCancelled, so a failure at either read ends the same way.
                 @Override
                 public void onCancelled(@NonNull DatabaseError e) {
                    ToastUsus.showError(activity);
                    if (onCancel != null) {
                       onCancel.einfachesCallback();
                    }
                 }

                 @Override
                 public void onDataChange(@NonNull DataSnapshot snapActionCount) {

                    // A missing counter counts as zero actions.
                    long actionCount = 0;
                    if (snapActionCount.exists()) {
                       actionCount = (long) snapActionCount.getValue();
                    }


                    // Starts at LIMIT_HIGH, so categories 4 and 5, which break without assigning
                    // anything, keep 1000.
                    int actionLimit = LIMIT_HIGH;
                    // Example: category 17 gives a limit of 2, so a count of 1 passes and a count
                    // of 2 is refused.
                    switch (SortOrderHelper.categoryOf(actionCode)) {
                       case 0:
                          actionLimit = LIMIT_LOW;
                          break;
                       case 1:
                       case 2:
                          actionLimit = LIMIT_MEDIUM;
                          break;
                       case 3:
                          actionLimit = 200;
                          break;
                       // keep the default limit
                       case 4:
                       case 5:
                          break;
                       case 6:
                       case 11:
                       case 12:
                          actionLimit = 20;
                          break;
                       case 8:
                       case 9:
                       case 10:
                       case 16:
                          actionLimit = 100;
                          break;
                       case 14:
                          actionLimit = 50;
                          break;
                       case 17:
                          actionLimit = 2;
                          break;
                       case 18:
                          actionLimit = 5;
                          break;
                       case 20:
                          actionLimit = 6;
                          break;
                       case 21:
                          actionLimit = LIMIT_NUKE;
                          break;
                       // every other category has no daily allowance
                       default:
                          actionLimit = 0;
                          break;
                    }

                    // With >=, reaching the limit already refuses the action; with a limit of 0,
                    // every request is refused.
                    if (actionCount >= actionLimit) {
                       // Without an activity there is nothing to host a dialog, so onCancel runs
                       // at once.
                       if (activity == null) {
                          if (onCancel != null) {
                             onCancel.einfachesCallback();
                          }
                       } else {

                          View.OnClickListener onClick = new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {

                                if (onCancel != null) {
                                   onCancel.einfachesCallback();
                                }
                             }
                          };

                          // onCancel runs only from the button's click listener, so it waits until
                          // the user acknowledges the dialog.
                          new DialogOneButton(activity,
                                  activity.getString(R.string.nutzerlupe_not_authorized),
                                  activity.getString(R.string.nutzerlupe_not_authorized_daily_limit),
                                  activity.getString(R.string.ok_caps),
                                  onClick,
                                  false).createAndShow();
                       }
                    } else {

                       // daily limit not reached yet, go on with the action
                       onDenied.einfachesCallback();
                    }
                 }
              });
   }
}
