/*
 * Single-method lookup that maps an optional key and optional extras Bundle to a string, which may
 * be null.
 */
package app.lookup;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface StringResolver {
    @Nullable
    String resolve(@Nullable String key, @Nullable Bundle extras);
}
