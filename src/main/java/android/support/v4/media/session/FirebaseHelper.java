package android.support.v4.media.session;

import com.google.firebase.database.DatabaseReference;

/**
 * Database path helper by name: two child steps below the database root, as d_2.a.
 */
public final class FirebaseHelper {
    private FirebaseHelper() {
    }

    /** root/first/second */
    public static DatabaseReference child(String first, String second) {
        // Same path as d_2.a, which is the only place it is built.
        return d_2.a(first, second);
    }
}
