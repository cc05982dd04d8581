/*
 * Stand-in for Play's in-app update library (not served here): what the store answered.
 */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** No update type is allowed when there is no update. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Always false, even if the availability field says an update exists; the real one checks
        // the allowed types.
        return false;
    }
}
