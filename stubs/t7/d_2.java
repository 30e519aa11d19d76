// Stand-in for Kotlin's continuation under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package t7;

/**
 * Unlike Kotlin's Continuation, this has no context property.
 */
public interface d_2<T> {

    // Resumes with a value, or with a failure wrapped by the caller.
    void resumeWith(Object result);
}
