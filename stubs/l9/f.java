// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class f {

    public static final f i = new f();

    private f() {
    }
}
