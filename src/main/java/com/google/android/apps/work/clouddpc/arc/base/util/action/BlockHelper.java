/*
 * Marker interface with no methods; BlockHelperImpl is its only implementation in this code.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.action;

public interface BlockHelper {
}
