package youtube;

import java.util.HashMap;

/**
 * YouTube video titles already fetched, by video id, so a chat fetches each title once.
 */
public final class ImageCache {
    /**
     * Static, so fetched titles stay cached for the whole process.
     */
    public static HashMap<String, String> entries = new HashMap<>();

    public static String get(String videoId) {
        return entries.get(videoId);
    }
}
