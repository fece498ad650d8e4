/*
 * Checked exception for a failed policy pull or apply, tagged with the device mode that was in
 * force (0 unmanaged, 1 active, 2 quarantined, 3 disabled). Setup reads the mode to absorb a
 * disabled device and to wait out a quarantined one.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

public class PolicyUpdateException extends Exception {
    public final int deviceMode;

    public PolicyUpdateException(int deviceMode, String message, Throwable cause) {
        super(message, cause);
        this.deviceMode = deviceMode;
    }

    /** The device mode of the first PolicyUpdateException in the cause chain, or -1 if none. */
    public static int getDeviceMode(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof PolicyUpdateException) {
                return ((PolicyUpdateException) t).deviceMode;
            }
        }
        return -1;
    }
}
