/*
 * Checked exception carrying only a message; SetupStepException maps it to failure type 3.
 */
package com.google.android.apps.work.clouddpc.arc.base.exception;

public class ManagedProvisioningException extends Exception {
    public ManagedProvisioningException(String s) {
        super(s);
    }
}
