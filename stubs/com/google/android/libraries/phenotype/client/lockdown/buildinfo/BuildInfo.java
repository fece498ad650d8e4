// Stand-in (stubs/) for the Phenotype client's BuildInfo: only the members this app calls.
package com.google.android.libraries.phenotype.client.lockdown.buildinfo;

import android.os.Build;

/** What kind of Android build the app runs on. */
public final class BuildInfo {
    /** A build signed with release keys and of type "user" is a production build. */
    public final boolean isProductionBuild$ar$ds() {
        return "user".equals(Build.TYPE) && Build.TAGS != null && Build.TAGS.contains("release-keys");
    }
}
