/*
 * Task success listener that mirrors the failure listener above: kind 0 sends a token result with
 * its completion listener to an auth token provider helper, and any other kind sends a Long result
 * with a task completion source to a Firestore client helper.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;

public final class d_2 implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0:
                AndroidAuthTokenProvider.b((TokenProvider.GetTokenCompletionListener) target, (GetTokenResult) value);
                return;
            default:
                FirestoreClient.a((TaskCompletionSource) target, (Long) value);
                return;
        }
    }
}
