// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class h_2 {

    public static final h_2 t = new h_2();

    private h_2() {
    }
}
