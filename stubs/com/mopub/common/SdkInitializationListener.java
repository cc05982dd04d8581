/*
 * Stand-in for MoPub's SDK (an ad service, not served here): told when the SDK has started.
 */
package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
