// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class k_2 {

    public static final k_2 m = new k_2();

    private k_2() {
    }
}
