// Stand-in (stubs/) for the stitch library's SystemProperties: only the members this app calls.
package com.google.android.libraries.stitch.util;

import java.lang.reflect.Method;

public final class SystemProperties {
    /** android.os.SystemProperties.get(String, String), found by reflection (null if absent). */
    public static final Method sGetStringMethod = find();

    private SystemProperties() {
    }

    private static Method find() {
        try {
            return Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
