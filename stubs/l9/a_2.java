// Stand-in for a message type of the shrunk Kotlin metadata protobuf (SDK internals, not served here): its default instance and nested type.
package l9;

public final class a_2 {

    public static final a_2 i = new a_2();

    private a_2() {
    }

    public static final class b_2 {

        private b_2() {
        }

        public static final class c_2 {

            public static final c_2 r = new c_2();

            private c_2() {
            }
        }
    }
}
