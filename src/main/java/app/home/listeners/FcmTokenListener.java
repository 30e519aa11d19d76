/*
 * Handles the completion of an FCM registration-token request. On failure it logs a warning and
 * stops. On success it stores the token under Tokens/<current user id>, and skips the write when
 * Home.getCurrentUserId() returns null.
 */
package app.home.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.home.Home;

public final class FcmTokenListener implements OnCompleteListener<String> {
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("DraugasD", "Fetching FCM registration token failed", task.getException());
            return;
        }
        final String result = task.getResult();
        if (Home.getCurrentUserId() != null) {
            Home.getRootReference().child("Tokens").child(Home.getCurrentUserId()).setValue(result);
        }
    }
}
