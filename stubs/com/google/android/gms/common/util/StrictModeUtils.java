// Stand-in (stubs/) for Play services' StrictModeUtils: only the members this app calls.
package com.google.android.gms.common.util;

public final class StrictModeUtils {
    private StrictModeUtils() {
    }
}
