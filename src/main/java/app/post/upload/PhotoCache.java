package app.post.upload;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Feed state kept for the process: the posts already counted as viewed (created on first use)
 * and each loaded post's view/like score by post id.
 */
public final class PhotoCache {

    /**
     * Null until first use creates it, so readers check for null first. scores and photoScoreCache
     * are one map, so a put to either shows in both.
     */
    public static ArrayList<String> seenIds;

    // Filled by the feed loaders as posts arrive.
    public static HashMap<String, Float> photoScoreCache = new HashMap<>();

    // The same map, under the name the post binder reads it by.
    public static HashMap<String, Float> scores = photoScoreCache;

    private PhotoCache() {
    }
}
