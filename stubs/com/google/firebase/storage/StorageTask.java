// Stand-in for Firebase Storage (not served here): a file transfer as a Task, with progress listeners.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class StorageTask<R> extends Task<R> {
    private final TaskCompletionSource<R> source = new TaskCompletionSource<>();
    private final Task<R> task = source.getTask();
    private final List<OnProgressListener<? super R>> progressListeners = new ArrayList<>();

    // The transfer runs on the main looper after the caller has added its listeners; progress is told
    // once the bytes are in place, then the task completes.
    void start(final Callable<R> work) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                R result;
                try {
                    result = work.call();
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
                for (OnProgressListener<? super R> l : new ArrayList<>(progressListeners)) {
                    l.onProgress(result);
                }
                source.setResult(result);
            }
        });
    }

    public StorageTask<R> addOnProgressListener(OnProgressListener<? super R> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnCompleteListener(OnCompleteListener<R> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnCompleteListener(Activity activity, OnCompleteListener<R> listener) {
        task.addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnCompleteListener(Executor executor, OnCompleteListener<R> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnSuccessListener(OnSuccessListener<? super R> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnSuccessListener(Activity activity, OnSuccessListener<? super R> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<R> addOnSuccessListener(Executor executor, OnSuccessListener<? super R> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public R getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> R getResult(Class<X> type) throws X {
        return task.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
