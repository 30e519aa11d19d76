// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class b_2 {

    public static final b_2 D = new b_2();

    private b_2() {
    }
}
