/*
 * Task failure listener with two fixed routes chosen by kind: kind 0 hands the exception to an
 * auth token provider helper along with a token completion listener, and any other kind passes it
 * to a Firestore client helper with a task completion source.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;

public final class c_2 implements OnFailureListener {
    public final int kind;
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                AndroidAuthTokenProvider.e((TokenProvider.GetTokenCompletionListener) target, exception);
                return;
            default:
                FirestoreClient.s((TaskCompletionSource) target, exception);
                return;
        }
    }
}
