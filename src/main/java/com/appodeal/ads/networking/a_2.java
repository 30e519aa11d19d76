package com.appodeal.ads.networking;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.appodeal.ads.NativeAd;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Small shared helpers: image URLs per display size, unique file names, random numbers, the pager
 * setup, the next native ad, and the recent-send history that the chat and post screens keep for
 * their rate limits.
 */
public final class a_2 {

    // Chat screen: the last texts sent and when (kept across screens, at most 20 each).
    public static ArrayList<String> a;
    /**
     * Null until first assigned. a and b pair by index, so their sizes must stay equal; the same
     * holds for e and f.
     */
    public static ArrayList<Long> b;

    // Post screen: the last posts' texts and when (at most 50 each).
    public static ArrayList<String> e;
    public static ArrayList<Long> f;

    private a_2() {
    }

    /**
     * The next native ad ready to show, or null when none is loaded. Ads never fill here, so no
     * native ad is ever cached and the ad slots stay unbound.
     */
    public static NativeAd c() {
        return null;
    }

    /**
     * The URL to load the stored image at the given display size. Storage keeps only the
     * uploaded original, whose download URL is what the database stores, so every size is
     * served by that URL; a missing value gives "" so callers fall back to their raw value.
     */
    public static String d(String path, int size) {
        if (path == null) {
            return "";
        }
        // size is not used: d("x", 100) and d("x", 800) both return "x".
        return path;
    }

    /** A file name that no other upload uses: the prefix and a random UUID. */
    public static String e(String prefix) {
        // e("img") gives "img_" followed by a 36-character UUID string.
        return prefix + "_" + UUID.randomUUID();
    }

    /** A random int from lo to hi, both included. */
    public static int f(int lo, int hi) {
        // The upper bound is exclusive, hence hi + 1: f(1, 6) yields 1 to 6. lo above hi throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(lo, hi + 1);
    }

    /**
     * Makes the pager's swipe less eager: the inner list takes the paging touch slop, so the
     * vertical lists inside the pages keep their scrolls instead of turning the page.
     */
    public static void g(ViewPager2 pager) {
        // ViewPager2's only child is the RecyclerView that holds its pages.
        ((RecyclerView) pager.getChildAt(0)).setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
    }
}
