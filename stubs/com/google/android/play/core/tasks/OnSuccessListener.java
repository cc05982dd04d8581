/*
 * Stand-in for Play's in-app update library (not served here): told a task's result.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
