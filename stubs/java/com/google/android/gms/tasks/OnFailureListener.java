// Stand-in for the task API's failure listener (the task API is not served to this build).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
