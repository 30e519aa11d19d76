package android.support.v4.media;

/**
 * Joins a text prefix and a number, as the username generator builds its candidates ("user" + n).
 */
public final class a_2 {
    private a_2() {
    }

    public static String c(String prefix, int number) {
        return prefix + number;
    }
}
