/*
 * Runnable that downloads the start of a video URL over HTTP into the shared MediaCache, so later
 * playback through that cache can begin from local data. cache() blocks until writing finishes,
 * which is why callers start this on its own thread.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.IOException;

public final class VideoPrefetcher implements Runnable {

    public final String videoUrl;
    public final Context context;

    public VideoPrefetcher(String videoUrl, Context context) {
        this.videoUrl = videoUrl;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Uri uri = Uri.parse(videoUrl);
            MediaCache mediaCache = MediaCache.instance;

            if (mediaCache == null) {
                // With no shared cache yet it builds one, and that object also becomes
                // MediaCache.instance.
                mediaCache = new MediaCache(context);
            }

            SimpleCache cache = mediaCache.getCache();

            CacheDataSource dataSource = new CacheDataSource(cache,
                    new DefaultHttpDataSource());

            // Requests bytes from offset 0 with length 7 × 1024 × 1024 = 7,340,032.
            DataSpec dataSpec = new DataSpec(uri, 0, 7L * 1024L * 1024L);

            CacheWriter cacheWriter = new CacheWriter(dataSource, dataSpec, null, null);

            // perform the caching operation on the background thread
            cacheWriter.cache();

        } catch (IOException e) {
            // Only IOException is caught here; it is printed and the thread ends.
            e.printStackTrace();
        }
    }
}
