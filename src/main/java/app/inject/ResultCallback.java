/*
 * Callback that receives a LoadResult, which may be null, and also extends ResultListener.
 */
package app.inject;

import androidx.annotation.Nullable;

import loading.LoadResult;

public interface ResultCallback extends ResultListener {
    void deliver(@Nullable LoadResult result);
}
