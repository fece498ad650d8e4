// Stand-in (stubs/) for Play services' ProcessUtils: only the members this app calls.
package com.google.android.gms.common.util;

public final class ProcessUtils {
    /** The process name, looked up once by the caller and kept here. */
    public static String myProcessName;

    private ProcessUtils() {
    }
}
