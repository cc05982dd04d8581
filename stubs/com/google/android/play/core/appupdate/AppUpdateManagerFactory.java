/*
 * Stand-in for Play's in-app update library (not served here): an app store that always answers
 * "no update available".
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    /**
     * Ignores the context, which the real factory uses.
     */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
