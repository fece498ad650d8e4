// Stand-in (stubs/) for the dpcsupport library's PhoneskyUpdaterCallback: only the members this app calls.
package com.google.android.apps.work.dpcsupport;

/** Told how a Play Store update ended. */
public interface PhoneskyUpdaterCallback {
    void onSuccess();

    void onFailure();
}
