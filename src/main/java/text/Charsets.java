package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the app reads and writes its own text files in. */
public final class Charsets {

    /**
     * Fixed, so text reads back the same whatever the device's default charset is.
     */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
