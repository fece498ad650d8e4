// Stand-in (stubs/) for Play services' phenotype Features: only the members this app calls.
package com.google.android.gms.phenotype;

import com.google.android.gms.common.Feature;

/** The Phenotype service features that calls require. */
public final class Features {
    public static final Feature REGISTER_FLAG_UPDATE_LISTENER_API = new Feature("REGISTER_FLAG_UPDATE_LISTENER_API", 0, 2L);
    public static final Feature GET_STORAGE_INFO_API = new Feature("GET_STORAGE_INFO_API", 0, 1L);
    public static final Feature COMMIT_TO_CONFIGURATION_V2_API = new Feature("COMMIT_TO_CONFIGURATION_V2_API", 0, 1L);

    private Features() {
    }
}
