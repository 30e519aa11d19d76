/*
 * Encodes a decoded bitmap as JPEG bytes at quality 100 and returns them as a byte-array resource.
 * The input resource is recycled once the bytes are written.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent pixels lose their transparency; quality 100 is
        // the top of the 0 to 100 range.
        toTranscode.get().compress(format, quality, os);
        // The input is recycled right after compression, so the caller must not use toTranscode
        // after this call.
        toTranscode.recycle();

        return new BytesResource(os.toByteArray());
    }
}
