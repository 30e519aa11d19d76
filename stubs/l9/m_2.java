// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance.
package l9;

public final class m_2 {

    public static final m_2 t = new m_2();

    private m_2() {
    }
}
