/*
 * Copies the bytes behind a GIF drawable's buffer into a byte-array resource. A read-only view of
 * the buffer is taken first, and the result holds the buffer's bytes from index 0 up to its limit.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        ByteBuffer buffer = toTranscode.get().getBuffer().asReadOnlyBuffer();
        ByteBufferUtil.ArrayRange range;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            range = new ByteBufferUtil.ArrayRange(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            range = null;
        }
        byte[] data;
        // Use the backing array directly only when it covers exactly the buffer; otherwise copy.
        if (range != null && range.offset == 0 && range.limit == range.data.length) {
            data = buffer.array();
        } else {
            // This view has its own position, so moving it to 0 does not disturb the drawable's
            // buffer.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            // The array length is the limit, not the remaining count; a buffer with limit 1000 and
            // position 200 still yields 1000 bytes.
            data = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(data);
        }
        return new BytesResource(data);
    }
}
