/*
 * Mutable holder for a video's download URI and the URIs of its thumbnail and start frame, any of
 * which may be null.
 */
package app.post.upload;

import android.net.Uri;

public final class PreviewUris {
    public Uri videoUri; public Uri thumbnailUri; public Uri frameUri;
    public PreviewUris(Uri v, Uri t, Uri f) { this.videoUri = v; this.thumbnailUri = t; this.frameUri = f; }
}
