/*
 * Checked exception with no members; SetupStepException maps this exact class to failure type 7.
 */
package com.google.android.apps.work.clouddpc.arc.base.exception;

public class InvalidSetupActionException extends Exception {
}
