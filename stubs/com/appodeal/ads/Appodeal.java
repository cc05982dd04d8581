/*
 * Stand-in for the Appodeal ad SDK (an ad service, not served here): it shows no ads and only
 * remembers which ad types were initialized.
 */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    private static int initializedTypes;

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedTypes |= adTypes;
    }

    public static void set728x90Banners(boolean enabled) {
    }
}
