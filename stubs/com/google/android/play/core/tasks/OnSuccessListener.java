// Stand-in for Play Core in-app updates (not served here): the store is never asked; no update is available.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
