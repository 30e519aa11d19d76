/*
 * Gates launches of ActivityVINT behind premium status, a three-minute gap and a per-source
 * rotation counter. showVintIfAllowed reads the last launch time from default SharedPreferences,
 * advances the counter for the given source, and launches only when that counter was zero.
 * launchVint starts the screen and stores the launch time that the gap check reads. In every other
 * case the callback runs at once.
 */
package app.bradevex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evrovan.media.odomamedia.ads.vint.ActivityVINT;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;

import app.callbacks.SimpleCallback;

public final class ActionGate {

    /**
     * The counters are static, so every caller in the process shares them, and they restart from
     * these values when the process restarts. Negative start values delay the first launch: Java's
     * % keeps the dividend's sign, so a value like -7 counts up to 0 unchanged by the modulo.
     */
    public static int rotationA = -1;
    public static int rotationB = -1;
    public static int rotationC = -7;
    public static int rotationD = -7;
    public static int rotationE = -2;
    public static int rotationF = -3;
    public static int rotationG = -1;

    /**
     * The callback is not invoked here but handed to ActivityVINT. The timestamp written
     * afterwards starts a new gap for all sources except 6.
     */
    public static void launchVint(Activity activity, SimpleCallback callback) {
        ActivityVINT.callback = callback;
        activity.startActivity(new Intent(activity, ActivityVINT.class));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("KEY___MAX_ONE_VINT_PER_MILLIS", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * chance selects the source. Values 1 to 7 each own one counter; any other value matches no
     * case, so the callback runs directly.
     */
    public static void showVintIfAllowed(Activity activity, int chance, SimpleCallback callback) {
        if (activity == null) return;

        // Premium-Nutzer bekommen keine Vint angezeigt.
        boolean istPremium = PremiumSubHelper.isPremium();

        boolean zeigeVint = false;

        if (!istPremium) {

            // Quelle 6 ist vom Mindestabstand zwischen zwei Vints ausgenommen.
            boolean hatRechteVintAnzuzeigen = true;
            if (chance != 6) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                long aktuelleZeit = System.currentTimeMillis();
                // With no stored launch, the default 0 makes the difference far above 180000 ms,
                // so the first check passes.
                long zeitpunktUltimater = prefs.getLong("KEY___MAX_ONE_VINT_PER_MILLIS", 0L);

                // Mindestens drei Minuten seit der letzten Vint
                hatRechteVintAnzuzeigen = (aktuelleZeit - zeitpunktUltimater) > 180000L;
            }

            if (hatRechteVintAnzuzeigen) {

                // Jede Quelle zählt ihren eigenen Rotationswert hoch;
                // die Vint erscheint, wenn er gerade bei Null steht.
                switch (chance) {

                    // Example for source 1: starting at -7, calls one to seven raise it to 0
                    // without showing. The eighth permitted call sees 0 and launches. After that
                    // the counter cycles 1..19,0, so every 20th permitted call launches.
                    case 1:
                        if (ActionGate.rotationC ==  0) zeigeVint = true;
                        ActionGate.rotationC++;
                        ActionGate.rotationC %= 20;
                        break;

                    case 2:
                        if (ActionGate.rotationD ==  0) zeigeVint = true;
                        ActionGate.rotationD++;
                        ActionGate.rotationD %= 20;
                        break;

                    case 3:
                        if (ActionGate.rotationA ==  0) zeigeVint = true;
                        ActionGate.rotationA++;
                        ActionGate.rotationA %= 7;
                        break;

                    case 4:
                        if (ActionGate.rotationB ==  0) zeigeVint = true;
                        ActionGate.rotationB++;
                        ActionGate.rotationB %= 7;
                        break;

                    case 5:
                        if (ActionGate.rotationE ==  0) zeigeVint = true;
                        ActionGate.rotationE++;
                        ActionGate.rotationE %= 8;
                        break;

                    case 6:
                        if (ActionGate.rotationG ==  0) zeigeVint = true;
                        ActionGate.rotationG++;
                        ActionGate.rotationG %= 4;
                        break;

                    case 7:
                        if (ActionGate.rotationF ==  0) zeigeVint = true;
                        ActionGate.rotationF++;
                        ActionGate.rotationF %= 6;
                        break;

                }
            }
        }

        if (zeigeVint)   launchVint(activity, callback);
        else if (callback != null)    callback.einfachesCallback();
    }
}
