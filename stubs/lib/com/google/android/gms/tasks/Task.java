package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services Task (Play services and Firebase are not on Maven Central). Every
 * task here is already finished, so listeners run at once on the calling thread.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        if (isCanceled()) {
            listener.onCanceled();
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!isSuccessful() && !isCanceled()) {
            listener.onFailure(getException());
        }
        return this;
    }
}
