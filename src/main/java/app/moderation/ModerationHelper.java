/*
 * Gathers static moderation helpers. checkDailyLimit gates an action behind the per-action daily
 * quota, skipping the quota for moderators and hub moderators. logModerationAction records each
 * action and, for Lakai moderators, increments the counter that ActionLimitChecker reads. Smaller
 * helpers convert dp to pixels, build qualified names, hash nullable objects and round up to a
 * power of two, and the class implements NativeCallbacks with bodies that change no state.
 */
package app.moderation;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.evrovan.media.odomamedia.home.Home;

import java.util.Objects;

import app.callbacks.SimpleCallback;
import app.database.FirebaseKeys;
import app.models.ActionLog;
import app.models.UserProfile;
import app.names.QualifiedName;
import app.names.SegmentName;
import app.names.UnsafeQualifiedName;

public final class ModerationHelper implements NativeCallbacks {

    /**
     * Example: 8 dp on a screen with density 2.0 gives 16 px; the int cast truncates any fraction
     * toward zero.
     */
    public static int dpToPixels(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * The callback runs once when any moderator flag matches, even if the user holds several
     * flags.
     */
    public static void invokeOnFlags(UserProfile profile, SimpleCallback toExecuteIfGranted) {
        System.currentTimeMillis();
        profile.getTimestampJoined();

        if (Home.isLakaiModerator) {
            toExecuteIfGranted.einfachesCallback();
        } else if (Home.isHubModerator) {
            toExecuteIfGranted.einfachesCallback();
        } else if (Home.isModerator) {
            toExecuteIfGranted.einfachesCallback();
        }
    }

    /**
     * The argument roles swap here. The caller's onCancel is the action to run when allowed and
     * becomes the checker's onDenied. The caller's onDenied is wrapped in
     * OverlayAnimatorUpdateListener and becomes the checker's onCancel.
     */
    public static void checkDailyLimit(Activity activity, int actionCode, SimpleCallback onCancel, SimpleCallback onDenied) {


        // Anyone without the moderator or hub moderator flag, Lakai moderators included, goes
        // through the quota; the others run the action at once without a database read.
        if ((!Home.isModerator && !Home.isHubModerator)) {

            OverlayAnimatorUpdateListener mayExecute = new OverlayAnimatorUpdateListener(actionCode, onDenied);

            // AktDatum is read first so that ActionLimitChecker can reset the window before it
            // reads the count.
            android.support.v4.media.c_2.c(android.support.v4.media.session.d_2.a("WacheZentrum", "Lakai"), "TaeglicheGrenzen")
                    .child(androidx.browser.browseractions.a_2.j(actionCode))
                    .child("AktDatum")
                    .addListenerForSingleValueEvent(new ActionLimitChecker(actionCode, activity, mayExecute, onCancel));
        } else {
            onCancel.einfachesCallback();
        }
    }

    public static void logModerationAction(int code, String contentKey) {
        // Runs on every log call; writing true again leaves the marker as it was.
        android.support.v4.media.session.d_2.a("WacheZentrum", "ModListe").child(Home.getCurrentUserId()).setValue(true);

        long timestamp = System.currentTimeMillis();
        ActionLog log = new ActionLog(androidx.browser.browseractions.a_2.j(code), contentKey, timestamp);

        DatabaseReference ref = android.support.v4.media.session.d_2.a("WacheZentrum", "ModAktionenListe").child(Home.getCurrentUserId());
        // push() gives each log entry its own new key before sanitizeKey is applied.
        String key = FirebaseKeys.sanitizeKey(ref.push().getKey());
        ref.child(key).setValue(log);

        // Lakai
        if (Home.isLakaiModerator) {
            // ServerValue.increment adds on the server, so concurrent actions each count; only
            // Lakai moderators advance this counter.
            android.support.v4.media.c_2.c(android.support.v4.media.session.d_2.a("WacheZentrum", "Lakai"), "TaeglicheGrenzen")
                    .child(androidx.browser.browseractions.a_2.j(code))
                    .child("AnzahlHeutigeAktionen")
                    .setValue(ServerValue.increment(1L));
        }
    }

    public static final QualifiedName childOf(QualifiedName parent, String name) {
        return parent.child(SegmentName.identifier(name));
    }

    public static final QualifiedName safeChildOf(UnsafeQualifiedName parent, String name) {
        return parent.child(SegmentName.identifier(name)).toSafe();
    }

    public static int hashCodeOf(Object o) {
        if (o == null) {
            return 0;
        }
        return o.hashCode();
    }

    /**
     * Example: 5 gives 1 << (32 - 29) = 8, and 8 also gives 8. For 1, i - 1 is 0 with 32 leading
     * zeros, so the result is 1 << 0 = 1.
     */
    public static int nextPowerOfTwo(int i) {
        return 1 << 32 - Integer.numberOfLeadingZeros(i - 1);
    }

    @Override
    public void onNativeLoaded() {

    }

    @Override
    public void onNativeFailedToLoad() {

    }

    @Override
    public void onNativeShown(NativeAd nativeAd) {

    }

    @Override
    public void onNativeShowFailed(NativeAd nativeAd) {
        Objects.toString(nativeAd);
    }

    @Override
    public void onNativeClicked(NativeAd nativeAd) {

    }

    @Override
    public void onNativeExpired() {

    }
}
