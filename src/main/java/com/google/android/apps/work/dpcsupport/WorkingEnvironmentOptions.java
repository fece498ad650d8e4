/*
 * Immutable preparation flags, with defaults fixed by the constructor.
 */
package com.google.android.apps.work.dpcsupport;

/**
 * Flags to control the working environment preparation process.
 */
public final class WorkingEnvironmentOptions {
    public final int preferredPlayStoreVersion;
    public final boolean checkPlayServices;
    public final boolean enableWorkAccountAuthenticator;
    public final boolean usePhoneskyUpdater;
    public final boolean usePhoneskyUpdaterForPoDevices;

    public WorkingEnvironmentOptions() {
        // Only the work account authenticator step is on by default; the Play Services check and
        // both updater flags are off.
        this.preferredPlayStoreVersion = 83301700;
        this.checkPlayServices = false;
        this.usePhoneskyUpdater = false;
        this.usePhoneskyUpdaterForPoDevices = false;
        this.enableWorkAccountAuthenticator = true;
    }
}
