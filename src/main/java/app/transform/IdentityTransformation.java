package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import m.l_2;

import p.w_2;

/**
 * This transformation returns the resource unchanged for any size.
 */
public final class IdentityTransformation<T> implements l_2<T> {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

  @Override
  @NonNull
  public w_2<T> b(@NonNull Context context, @NonNull w_2<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * It writes nothing to the digest, so it adds nothing to a cache key.
   */
  @Override
  public void a(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
