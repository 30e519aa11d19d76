/*
 * Glide Transformation that hands back the given resource unchanged at any requested size, and
 * contributes nothing to the disk cache key. A single raw INSTANCE is shared so it can be used for
 * any resource type.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

  @Override
  @NonNull
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
