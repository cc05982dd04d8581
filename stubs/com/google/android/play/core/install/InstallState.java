/*
 * Stand-in for Play's in-app update library (not served here): the state of an install.
 */
package com.google.android.play.core.install;

public abstract class InstallState {

    public abstract int installStatus();
}
