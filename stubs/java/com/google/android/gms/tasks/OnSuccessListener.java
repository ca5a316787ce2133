// Stand-in for the task API's success listener (the task API is not served to this build).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
