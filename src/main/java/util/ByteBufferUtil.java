package util;

/**
 * Byte buffer helpers for the transcoders.
 */
public final class ByteBufferUtil {

    private ByteBufferUtil() {
    }

    /** The part of a backing array that a buffer covers: data from offset up to limit. */
    public static final class ArrayRange {
        public final byte[] data;
        public final int offset;
        public final int limit;

        /**
         * Keeps the array as given; offset and limit index into it.
         */
        public ArrayRange(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
