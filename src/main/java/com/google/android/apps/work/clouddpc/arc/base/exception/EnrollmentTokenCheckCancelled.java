/*
 * Checked exception with no members of its own, and no entry in SetupStepException's failure-type
 * table.
 */
package com.google.android.apps.work.clouddpc.arc.base.exception;

public final class EnrollmentTokenCheckCancelled extends Exception {
}
