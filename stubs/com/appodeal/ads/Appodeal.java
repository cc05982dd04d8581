/*
 * Stand-in for the Appodeal ad SDK (an ad service, not served here): it shows no ads.
 */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int REWARDED_VIDEO = 128;

    /**
     * Empty here; the real call starts the SDK for the given ad types.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void set728x90Banners(boolean enabled) {
    }
}
