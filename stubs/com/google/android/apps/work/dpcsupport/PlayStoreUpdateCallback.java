// Stand-in (stubs/) for the dpcsupport library's PlayStoreUpdateCallback: only the members this app calls.
package com.google.android.apps.work.dpcsupport;

/** Continues the environment preparation after a Play Store update, whatever its outcome. */
public final class PlayStoreUpdateCallback implements PhoneskyUpdaterCallback {
    public final EnvironmentPreparer environmentPreparer;

    public PlayStoreUpdateCallback(EnvironmentPreparer environmentPreparer) {
        this.environmentPreparer = environmentPreparer;
    }

    @Override
    public final void onSuccess() {
        environmentPreparer.updateProgress();
        environmentPreparer.continueToPlayServicesCheckIfPlayStoreIsCompatible();
    }

    @Override
    public final void onFailure() {
        environmentPreparer.continueToPlayServicesCheckIfPlayStoreIsCompatible();
    }
}
