/*
 * Fixed-size list of eleven two-letter language codes, held as one static constant.
 */
package app.callbacks;

import java.util.Arrays;
import java.util.List;

public final class SupportedLanguages {
    public static final List<String> LANGUAGES = Arrays.asList("en", "de", "es", "zh", "ru", "ja", "fr", "hi", "it", "ar", "tr" );
}
