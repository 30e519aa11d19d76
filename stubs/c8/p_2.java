// Stand-in for Kotlin's lambda base class under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package c8;

public abstract class p_2 extends kotlin.jvm.internal.Lambda<Object> {

    public p_2(int arity) {
        super(arity);
    }
}
