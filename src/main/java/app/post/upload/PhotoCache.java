package app.post.upload;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Per-process post state of the feeds: the posts already counted as viewed, and the ranking score
 * each loaded post came with.
 */
public final class PhotoCache {
    /** Created on first use by the post binder. */
    public static ArrayList<String> seenIds;
    public static HashMap<String, Float> scores = new HashMap<>();

    private PhotoCache() {
    }
}
