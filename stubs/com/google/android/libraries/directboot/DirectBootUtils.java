// Stand-in (stubs/) for the direct-boot library's DirectBootUtils: only the members this app calls.
package com.google.android.libraries.directboot;

import android.content.Context;

public final class DirectBootUtils {
    public static final int DirectBootUtils$ar$NoOp = 0;

    private DirectBootUtils() {
    }

    /** The device-protected storage context, or the context itself when it already is one. */
    public static Context getDeviceProtectedStorageContextOrFallback(Context context) {
        if (context.isDeviceProtectedStorage()) {
            return context;
        }
        Context deviceProtected = context.createDeviceProtectedStorageContext();
        return deviceProtected != null ? deviceProtected : context;
    }
}
