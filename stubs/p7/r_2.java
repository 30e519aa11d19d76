// Stand-in for Kotlin's Unit under the short name the first commit calls (Kotlin runtime as shrunk into the ad SDKs).
package p7;

public final class r_2 {

    public static final r_2 a = new r_2();

    private r_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
