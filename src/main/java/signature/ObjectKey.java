/*
 * Glide Key that wraps any non-null object. Equality and hashing delegate to the object, while the
 * disk cache digest comes from the object's string form.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // Rejecting null here lets equals, hashCode and the digest call the object without checks.
        Objects.requireNonNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final boolean equals(Object object2) {
        if (object2 instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) object2;
            return this.object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder i = android.support.v4.media.c_2.i("ObjectKey{object=");
        i.append(this.object);
        i.append('}');
        return i.toString();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk identity rests on toString, not equals, so two unequal objects with the same
        // string form give the same digest.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }
}
