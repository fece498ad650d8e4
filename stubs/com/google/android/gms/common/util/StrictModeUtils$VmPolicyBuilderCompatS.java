// Stand-in (stubs/) for Play services' StrictModeUtils$VmPolicyBuilderCompatS (merged by the
// shrinker with the DroidGuard error encoder and the file-path checker): only the members this app calls.
package com.google.android.gms.common.util;

import java.io.File;
import java.nio.charset.StandardCharsets;

public final class StrictModeUtils$VmPolicyBuilderCompatS {
    /** The bytes sent in place of a DroidGuard result when the call failed. */
    public static byte[] encodeUnescapedError(String message) {
        return ("ERROR : " + message).getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encodeUnescapedError(String message, Throwable cause) {
        return encodeUnescapedError(cause == null ? message : message + " (" + cause + ")");
    }

    /** The path of name inside directory; a name that leaves the directory is rejected. */
    public static String $default$handleFilepath$ar$class_merging$ar$ds(File directory, String name) {
        File file = new File(directory, name);
        try {
            String dir = directory.getCanonicalPath();
            String path = file.getCanonicalPath();
            if (!path.equals(dir) && !path.startsWith(dir + File.separator)) {
                throw new IllegalArgumentException("File " + name + " is outside " + directory);
            }
            return path;
        } catch (java.io.IOException e) {
            return file.getPath();
        }
    }
}
