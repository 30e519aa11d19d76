// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class p_2 {

    public static final p_2 v = new p_2();

    private p_2() {
    }
}
