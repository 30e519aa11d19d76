package files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Small text-file reads, such as one-line sysfs values. */
public final class TextFiles {

    private TextFiles() {
    }

    /** The whole file as UTF-8 text. */
    public static String readText(File file) throws IOException {
        // The whole file is read into memory; any trailing newline is kept in the text.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
