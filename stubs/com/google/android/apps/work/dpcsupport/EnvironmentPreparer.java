// Stand-in (stubs/) for the dpcsupport library's EnvironmentPreparer: only the members this app calls.
// Prepares the working environment step by step on the background handler: the Play Store must be
// installed, Play services too when asked, and the work account authenticator must be registered
// (Play services registers it; it is waited for up to four minutes). The callback gets the outcome.
package com.google.android.apps.work.dpcsupport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

public final class EnvironmentPreparer {
    static final int ERROR_PLAY_STORE_NOT_FOUND = 1;
    static final int ERROR_PLAY_SERVICES_NOT_FOUND = 9;
    static final int ERROR_ENABLE_WORK_ACCOUNT_AUTHENTICATOR_TIMEOUT = 18;
    static final int ERROR_EXCEPTION = 23;
    private static final String PLAY_STORE = "com.android.vending";
    private static final String PLAY_SERVICES = "com.google.android.gms";

    public final Context context;
    public final ComponentName admin;
    public final Handler backgroundHandler;
    public final PackageVersionUtils packageVersionUtils;
    private final AndroidForWorkAccountSupport$2 callback;
    private final WorkingEnvironmentOptions options;
    private int progress;
    private boolean finished;
    private long authenticatorWaitStart;

    public EnvironmentPreparer(Context context, ComponentName admin, Handler backgroundHandler, AndroidForWorkAccountSupport$2 callback, WorkingEnvironmentOptions options) {
        this.context = context;
        this.admin = admin;
        this.backgroundHandler = backgroundHandler;
        this.callback = callback;
        this.options = options;
        this.packageVersionUtils = new PackageVersionUtils(context);
    }

    final void prepare() {
        Log.i("dpcsupport", "Preparing the working environment.");
        continueToPlayServicesCheckIfPlayStoreIsCompatible();
    }

    public final void updateProgress() {
        progress++;
        Log.i("dpcsupport", "Working environment preparation: step " + progress + " done.");
    }

    public final void continueToPlayServicesCheckIfPlayStoreIsCompatible() {
        if (!packageVersionUtils.isPlayStoreVersionCompatible()) {
            fail(ERROR_PLAY_STORE_NOT_FOUND);
            return;
        }
        updateProgress();
        checkPlayServicesVersion();
    }

    public final void checkPlayServicesVersion() {
        if (options.checkPlayServices && !packageVersionUtils.isInstalled(PLAY_SERVICES)) {
            fail(ERROR_PLAY_SERVICES_NOT_FOUND);
            return;
        }
        updateProgress();
        if (options.enableWorkAccountAuthenticator) {
            authenticatorWaitStart = SystemClock.elapsedRealtime();
            waitForWorkAccountAuthenticator();
        } else {
            succeed();
        }
    }

    private void waitForWorkAccountAuthenticator() {
        if (finished) {
            return;
        }
        if (WorkAccountAuthenticatorEnabler.isWorkAccountAuthenticatorEnabled(context)) {
            Log.i("dpcsupport", "Work account authenticator is enabled.");
            updateProgress();
            succeed();
            return;
        }
        if (SystemClock.elapsedRealtime() - authenticatorWaitStart >= WorkAccountAuthenticatorEnabler.ENABLE_WORK_AUTHENTICATOR_TIMEOUT_MS) {
            fail(ERROR_ENABLE_WORK_ACCOUNT_AUTHENTICATOR_TIMEOUT);
            return;
        }
        backgroundHandler.postDelayed(this::waitForWorkAccountAuthenticator, WorkAccountAuthenticatorEnabler.ENABLE_WORK_AUTHENTICATOR_WAIT_INTERVAL_MS);
    }

    private void succeed() {
        if (finished) {
            return;
        }
        finished = true;
        Log.i("dpcsupport", "Working environment is ready.");
        callback.onSuccess();
    }

    public final void fail(int reason) {
        if (finished) {
            return;
        }
        finished = true;
        Log.w("dpcsupport", "Working environment preparation failed: " + reason);
        callback.onFailure(reason, null);
    }

    /** Looks up installed package versions. */
    public static final class PackageVersionUtils {
        private final Context context;

        PackageVersionUtils(Context context) {
            this.context = context;
        }

        final boolean isInstalled(String packageName) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** The Play Store is usable once it is installed; no update is asked for. */
        public final boolean isPlayStoreVersionCompatible() {
            return isInstalled(PLAY_STORE);
        }
    }
}
