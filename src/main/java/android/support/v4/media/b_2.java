package android.support.v4.media;

import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.DatabaseReference;

/**
 * Database path helpers: three child steps below a node or below the database root, and the tail of
 * a built name.
 */
public final class b_2 {
    private b_2() {
    }

    /** parent/first/second/third */
    public static DatabaseReference a(DatabaseReference parent, String first, String second, String third) {
        // Each string is handed to child as given, so a part holding '/' reaches deeper than three
        // levels.
        return parent.child(first).child(second).child(third);
    }

    /** root/first/second/third */
    public static DatabaseReference b(String first, String second, String third) {
        // The root is fetched from Home on each call and is not held here.
        return a(Home.getRootReference(), first, second, third);
    }

    /** Appends the number and the suffix to what the builder holds and returns the whole text. */
    public static String f(StringBuilder builder, long number, String suffix) {
        // The builder passed in is changed as well and keeps both appends. A builder holding "id"
        // with (5, "x") gives "id5x".
        return builder.append(number).append(suffix).toString();
    }
}
