// Stand-in for Kotlin's no-argument function type under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package b8;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
