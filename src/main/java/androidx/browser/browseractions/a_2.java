package androidx.browser.browseractions;

/**
 * The app's own string joins, kept under this package where its callers name them.
 */
public final class a_2 {

    private a_2() {
    }

    /** first + separator + second, e.g. a label and its text or two ids joined by a marker. */
    public static String e(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * Moderation action names by action code (1-based): the key under TaeglicheGrenzen and the
     * text of a log entry. Codes without a name here are named "Aktion" + code.
     */
    private static final String[] ACTION_NAMES = {
            null,
            "PostGeloescht",            // 1
            "KommentarGeloescht",       // 2
            "NachrichtGeloescht",       // 3
            null,
            "MeldungGeloescht",         // 5
            null,
            "NutzerGesperrt",           // 7
            "GlobalChatGesperrt",       // 8
            "GlobalChatTempGesperrt",   // 9
            "ChatTempGesperrt",         // 10
            "PostenTempGesperrt",       // 11
            "ChatPermGesperrt",         // 12
            "PostenPermGesperrt",       // 13
            "IPGesperrt",               // 14
            "ProfilBearbeitet",         // 15
            "ProfilGeleert",            // 16
            "NutzerEntsperrt",          // 17
            "MeldenGesperrt",           // 18
            null,
            null,
            "AllePostsGeloescht",       // 21
    };

    /** The name of a moderation action code. */
    public static String j(int code) {
        if (code > 0 && code < ACTION_NAMES.length && ACTION_NAMES[code] != null) {
            return ACTION_NAMES[code];
        }
        return "Aktion" + code;
    }

    /** The action code of a name j gave; 0 for a name it never gives. */
    public static int m(String name) {
        if (name == null) {
            return 0;
        }
        for (int code = 1; code < ACTION_NAMES.length; code++) {
            if (name.equals(ACTION_NAMES[code])) {
                return code;
            }
        }
        if (name.startsWith("Aktion")) {
            try {
                return Integer.parseInt(name.substring("Aktion".length()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
