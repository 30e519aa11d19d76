package android.support.v4.media.session;

import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.DatabaseReference;

/**
 * Database path helper: two child steps below the database root.
 */
public final class d_2 {
    private d_2() {
    }

    /** root/first/second */
    public static DatabaseReference a(String first, String second) {
        // Root, then first, then second; nothing is checked or escaped here.
        return Home.getRootReference().child(first).child(second);
    }
}
