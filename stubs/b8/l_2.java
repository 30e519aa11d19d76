// Stand-in for Kotlin's one-argument function type under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package b8;

public interface l_2 {

    Object invoke(Object argument);
}
