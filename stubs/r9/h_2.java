// Stand-in for protobuf-lite's GeneratedMessageLite extensions (shrunk SDK internals, not served here): extension descriptors.
package r9;

import java.util.List;

public final class h_2 {

    private h_2() {
    }

    /** One extension: the type it extends, its field number and type, its default and value class. */
    public static final class e<C, T> {
        public final C containingDefault;
        public final T defaultValue;
        public final Object messageDefault;
        public final int number;
        public final x_2 type;
        public final Class<?> valueClass;
        public final boolean repeated;

        e(C containingDefault, T defaultValue, Object messageDefault, int number, x_2 type, Class<?> valueClass,
          boolean repeated) {
            this.containingDefault = containingDefault;
            this.defaultValue = defaultValue;
            this.messageDefault = messageDefault;
            this.number = number;
            this.type = type;
            this.valueClass = valueClass;
            this.repeated = repeated;
        }
    }

    /** A singular extension. */
    public static <C, T> e<C, T> c(C containingDefault, T defaultValue, Object messageDefault, int number, x_2 type,
                                   Class<?> valueClass) {
        return new e<>(containingDefault, defaultValue, messageDefault, number, type, valueClass, false);
    }

    /** A repeated extension: its default is the empty list. */
    public static <C, M> e<C, List<M>> b(C containingDefault, M messageDefault, int number, x_2 type,
                                         Class<M> valueClass) {
        return new e<>(containingDefault, java.util.Collections.<M>emptyList(), messageDefault, number, type,
                valueClass, true);
    }
}
