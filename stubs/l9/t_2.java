// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class t_2 {

    public static final t_2 n = new t_2();

    private t_2() {
    }
}
