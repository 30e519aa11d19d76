package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/** Reads a stored value the way the app's own listeners do, once the main looper has delivered it. */
public final class DatabaseReads {
    private DatabaseReads() {
    }

    public static Object read(DatabaseReference ref) {
        // An array, so the anonymous listener can hand the value out.
        Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Runs the main looper so the listener has run; a cancelled or undelivered read returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
