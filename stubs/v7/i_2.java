// Stand-in for Kotlin's suspend lambda base under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs): a step that runs to its end when invoked.
package v7;

import p7.r_2;
import t7.d_2;

public abstract class i_2 implements d_2<Object> {

    public final int arity;
    public final d_2 completion;

    public i_2(int arity, d_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    // The lambda's body; the argument is the result it resumes with.
    public abstract Object invokeSuspend(Object result);

    public d_2<r_2> create(d_2<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public d_2<r_2> create(Object value, d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?, Continuation) has not been overridden");
    }

    // Resuming runs the body and hands its result to whoever waits on it.
    @Override
    public void resumeWith(Object result) {
        // Unlike Kotlin, neither a suspended marker nor a thrown failure is handled here.
        Object value = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(value);
        }
    }
}
