// Stand-in for Kotlin's two-argument function type under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package b8;

public interface p_2 {

    Object invoke(Object first, Object second);
}
