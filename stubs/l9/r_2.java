// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class r_2 {

    public static final r_2 o = new r_2();

    private r_2() {
    }
}
