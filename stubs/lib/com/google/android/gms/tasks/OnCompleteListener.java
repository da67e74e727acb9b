package com.google.android.gms.tasks;

/** Stand-in for the Play services listener (see Task). */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
