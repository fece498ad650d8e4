/*
 * Checked exception for device policy server client errors; it adds no fields or constructors.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver;

public class CloudDpsClientException extends Exception {
}
