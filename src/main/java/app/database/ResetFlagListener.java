/*
 * Clears the post-subscription flag when the removal started in BlockCompleteListener completes,
 * whether it succeeded or failed, so a later block can run that step again.
 */
package app.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.state.ActionFlags;

public final class ResetFlagListener implements OnCompleteListener<Void> {
    public ResetFlagListener() {
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        ActionFlags.removingPostSubscription = false;
    }
}
