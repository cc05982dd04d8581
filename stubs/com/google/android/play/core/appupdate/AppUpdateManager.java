/*
 * Stand-in for Play's in-app update library (not served here): an app store that always answers
 * "no update available", so no update flow ever starts and no install state ever changes.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    /** No install ever runs, so a listener is never told anything. */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // This fixed answer is ready at once, while the real manager asks the Play Store
        // asynchronously.
        return new Task<>(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
    }

    /** Starts nothing: there is never an update to install. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
