package app.cache;

import android.app.Activity;

import com.evrovan.media.odomamedia.home.Home;

import app.callbacks.SimpleCallback;

/**
 * Follows a user from a post: writes both sides of the relation (Following/{me}/{user} and
 * Followers/{user}/{me}) and reports the outcome.
 */
public final class ImageCache {
    private ImageCache() {
    }

    /** onSuccess runs when both writes are stored; onError (may be null) when one fails. */
    public static void followUser(Activity activity, String userId, SimpleCallback onSuccess, SimpleCallback onError) {
        String me = Home.getCurrentUserId();
        // Signed out, no target, or following oneself: fails at once without writing anything.
        if (me == null || userId == null || me.equals(userId)) {
            if (onError != null) onError.einfachesCallback();
            return;
        }
        Home.getRootReference().child("Following").child(me).child(userId).setValue(true)
                .continueWithTask(task -> {
                    // Rethrowing skips the second write, so Followers is never written when the
                    // Following write failed.
                    if (!task.isSuccessful()) throw task.getException();
                    return Home.getRootReference().child("Followers").child(userId).child(me).setValue(true);
                })
                .addOnCompleteListener(task -> {
                    // A closing screen gets no callback. A null activity still gets one.
                    if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
                    // Success needs both writes. If the second write fails, the Following entry
                    // stays in place.
                    if (task.isSuccessful()) {
                        if (onSuccess != null) onSuccess.einfachesCallback();
                    } else if (onError != null) {
                        onError.einfachesCallback();
                    }
                });
    }
}
