/*
 * Stand-in for Play's in-app update library (not served here): the states of an install.
 */
package com.google.android.play.core.install.model;

public final class InstallStatus {

    public static final int UNKNOWN = 0;
    /**
     * Unlike the real library, where INSTALLED is 4, CANCELED 6 and DOWNLOADED 11.
     */
    public static final int INSTALLED = 1;
    public static final int CANCELED = 2;
    public static final int DOWNLOADED = 3;
}
