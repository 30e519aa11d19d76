package collections;

import java.util.Collections;
import java.util.Map;

/**
 * Not instantiable. EMPTY is immutable, so put on it throws UnsupportedOperationException.
 */
public final class MapConstants {
    // Shared empty map handed out when a serialized map cannot be read.
    public static final Map EMPTY = Collections.emptyMap();

    private MapConstants() {
    }
}
