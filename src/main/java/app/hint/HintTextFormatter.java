package app.hint;

import java.util.HashMap;

/**
 * Feed video state shared by the scroll helpers: the video whose view was last counted and the
 * post ids whose videos were already prefetched (created on first use).
 */
public final class HintTextFormatter {

    /**
     * Static and shared across feed views; null until a video is counted.
     */
    public static String lastVideoId;
    public static HashMap<String, Boolean> prefetched;

    private HintTextFormatter() {
    }
}
