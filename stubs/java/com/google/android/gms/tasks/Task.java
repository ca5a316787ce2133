// Stand-in for the task API's Task: runs its work on a background thread and hands the result or
// the error to the listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<TResult> {

    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public Task(Callable<TResult> work) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                TResult value = work.call();
                mainHandler.post(() -> complete(value, null));
            } catch (Exception e) {
                mainHandler.post(() -> complete(null, e));
            }
        }).start();
    }

    private void complete(TResult value, Exception e) {
        complete = true;
        result = value;
        exception = e;
        for (OnSuccessListener<? super TResult> listener : successListeners) {
            if (exception == null) listener.onSuccess(result);
        }
        for (OnFailureListener listener : failureListeners) {
            if (exception != null) listener.onFailure(exception);
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (!complete) successListeners.add(listener);
        else if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!complete) failureListeners.add(listener);
        else if (exception != null) listener.onFailure(exception);
        return this;
    }
}
