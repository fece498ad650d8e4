/*
 * Receives the outcome of a Play Store install and reports it once to the EnvironmentPreparer
 * reached through callback. onReceive forwards each broadcast to the background handler. success
 * and fail are synchronized and guarded by finished, so only the first outcome unregisters the
 * receiver, restores the verify-apps restriction and resumes preparation. Both paths continue to
 * the Play Services check, but only success also advances progress.
 */
package com.google.android.apps.work.dpcsupport;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.UserManager;
import android.util.Log;

import androidx.core.provider.CallbackWrapper$1;

/**
 * Installs Play store and listens for installation completion.
 */
public final class PlayStoreInstaller extends BroadcastReceiver {

    /**
     * Used both as the action of the broadcast the session commit sends back and as the action of
     * the filter registered before committing.
     */
    static final String PLAY_STORE_UPDATE_COMPLETE = "PLAY_STORE_UPDATE_COMPLETE";

    public PackageInstaller.Session packageInstallerSession;
    public PhoneskyUpdaterCallback callback;
    private final Handler backgroundHandler;
    public final Context context;
    public final ComponentName admin;
    public final DevicePolicyManager devicePolicyManager;
    public final PackageInstaller packageInstaller;
    public final UserManager userManager;

    private boolean finished;
    /**
     * Whether ENSURE_VERIFY_APPS was already set before the install; when it is false, the
     * restriction was added for the install and has to be removed afterwards.
     */
    public boolean previousEnsureVerifyAppsSetting;

    public PlayStoreInstaller(Context context, ComponentName admin, Handler backgroundHandler) {
        this.context = context;
        this.admin = admin;
        this.backgroundHandler = backgroundHandler;
        this.devicePolicyManager =
            (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.packageInstaller = context.getPackageManager().getPackageInstaller();
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        this.finished = false;
    }

    /**
     * Removes the restriction only when it was off beforehand, so a restriction that was already
     * set stays in place after the install.
     */
    private final void resetVerificationPopupSettings() {
        if (!previousEnsureVerifyAppsSetting) {
            devicePolicyManager.clearUserRestriction(admin, UserManager.ENSURE_VERIFY_APPS);
        }
    }

    /**
     * The finished check makes a second call, or a call after success, return without
     * unregistering the receiver a second time.
     */
    public final synchronized void fail() {
        if (finished) {
            return;
        }
        finished = true;
        context.unregisterReceiver(this);
        resetVerificationPopupSettings();
        PhoneskyUpdaterCallback phoneskyUpdaterCallback = callback;
        Log.i("dpcsupport", "Play Store install failed.");
        ((PlayStoreUpdateCallback) phoneskyUpdaterCallback).environmentPreparer
            .continueToPlayServicesCheckIfPlayStoreIsCompatible();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Hands this installer and the intent to the background handler, wrapped in a
        // CallbackWrapper$1.
        backgroundHandler.post(
            new CallbackWrapper$1((Object) this, (Object) intent, 15, (char[]) null));
    }

    public final synchronized void success() {
        if (finished) {
            return;
        }
        finished = true;
        Log.i("dpcsupport", "Successfully updated Play Store.");
        context.unregisterReceiver(this);
        resetVerificationPopupSettings();
        PhoneskyUpdaterCallback phoneskyUpdaterCallback = callback;
        Log.i("dpcsupport", "Play Store installation complete.");
        ((PlayStoreUpdateCallback) phoneskyUpdaterCallback).environmentPreparer
            .updateProgress();
        ((PlayStoreUpdateCallback) phoneskyUpdaterCallback).environmentPreparer
            .continueToPlayServicesCheckIfPlayStoreIsCompatible();
    }
}
