// Stand-in (stubs/) for the footprints library's FacsService$SyncTrigger: only the members this app calls.
package com.google.android.libraries.personalization.footprints.facs.internal.sync;

/** Why settings are fetched: nothing is cached (a read), or a refresh is forced. */
public enum FacsService$SyncTrigger {
    EMPTY_CACHE,
    FORCED_REFRESH
}
