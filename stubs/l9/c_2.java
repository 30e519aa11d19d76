// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class c_2 {

    public static final c_2 k = new c_2();

    private c_2() {
    }
}
