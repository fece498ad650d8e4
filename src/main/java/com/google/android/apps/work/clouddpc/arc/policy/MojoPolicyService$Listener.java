/*
 * Marker type with no methods; policy-update callbacks cast it to ArcPolicyService.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

public interface MojoPolicyService$Listener {
}
