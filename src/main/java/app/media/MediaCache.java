/*
 * Holds one lazily built ExoPlayer SimpleCache stored under "media" in the app cache directory and
 * capped by least-recently-used eviction. The constructor stores itself in the static instance
 * that VideoPrefetcher reuses, so the last object constructed is the shared one.
 */
package app.media;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public final class MediaCache {

    public static MediaCache instance;
    public final Context context;
    public final long maxCacheBytes;
    public SimpleCache cache;
    public CacheDataSource.Factory cacheFactory;

    public MediaCache(Context context) {
        this.context = context;
        // 150 × 1024 × 1024 = 157,286,400 bytes; beyond this the evictor drops the least recently
        // used content.
        maxCacheBytes = 150L * 1024L * 1024L; // 150 MB
        instance = this;
    }

    /**
     * Builds the cache on the first call and returns the same object on later calls.
     */
    public SimpleCache getCache() {
        if (cache == null) {
            LeastRecentlyUsedCacheEvictor evictor =
                    new LeastRecentlyUsedCacheEvictor(maxCacheBytes);
            File cacheDir = new File(context.getCacheDir(), "media");
            StandaloneDatabaseProvider databaseProvider =
                    new StandaloneDatabaseProvider(context);
            cache = new SimpleCache(cacheDir, evictor, databaseProvider);
        }
        return cache;
    }

}
