package android.support.v4.media;

import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.DatabaseReference;

/**
 * The signed-in user's own entry below a node, and a string builder started with a text.
 */
public final class c_2 {
    private c_2() {
    }

    /** parent/&lt;signed-in user id&gt;/key */
    public static DatabaseReference c(DatabaseReference parent, String key) {
        // Uses whichever user is signed in at the moment of the call, so the same parent gives a
        // different entry after a sign-in change.
        return parent.child(Home.getCurrentUserId()).child(key);
    }

    public static StringBuilder i(String start) {
        // A new builder on each call, holding only start.
        return new StringBuilder(start);
    }
}
