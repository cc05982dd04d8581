/*
 * Stand-in for Play's in-app update library (not served here): told when an install's state
 * changes.
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
