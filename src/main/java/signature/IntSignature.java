/*
 * Glide Key that pairs an int with a wrapped Key. Digest, equality and hash all cover both parts,
 * so the same wrapped key with a different int gives a distinct cache key.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class IntSignature implements Key {
    public final int intValue;
    public final Key signature;

    public IntSignature(int intValue, Key signature) {
        this.intValue = intValue;
        this.signature = signature;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The wrapped key's bytes go first and the int follows as 4 big-endian bytes, ByteBuffer's
        // default order; for example, 1 adds 00 00 00 01.
        this.signature.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.intValue).array());
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntSignature)) {
            return false;
        }
        IntSignature that = (IntSignature) other;
        // A null wrapped signature would throw here and in the digest, since neither path checks
        // it.
        return this.intValue == that.intValue && this.signature.equals(that.signature);
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.signature, this.intValue);
    }
}
