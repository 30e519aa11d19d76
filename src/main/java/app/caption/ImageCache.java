package app.caption;

import java.util.HashMap;

/**
 * YouTube video titles already fetched, by video id, for the rest of the process.
 */
public final class ImageCache {
    /** Created by the first reader. */
    public static HashMap titleCache;

    /**
     * Only the static field is used; there are never instances.
     */
    private ImageCache() {
    }
}
