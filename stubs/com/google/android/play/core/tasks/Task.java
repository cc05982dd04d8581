/*
 * Stand-in for Play's in-app update library (not served here): a task that the stand-in store
 * has already completed, so its success listeners run as soon as they are added.
 */
package com.google.android.play.core.tasks;

public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Runs on the caller's thread right away, while real tasks call back later on the main
        // thread.
        listener.onSuccess(result);
        return this;
    }
}
