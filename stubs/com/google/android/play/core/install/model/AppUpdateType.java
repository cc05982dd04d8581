/*
 * Stand-in for Play's in-app update library (not served here): the kinds of update.
 */
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    public static final int FLEXIBLE = 0;
}
