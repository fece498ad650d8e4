/*
 * Future callback that doubles as the host's reply type for get-policies and report-compliance,
 * adding no members.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import com.google.android.apps.work.clouddpc.arc.mojo.FutureCallback;

import org.chromium.arc.mojom.PolicyHost;

public final class MojoPolicyService$StringFutureCallback extends FutureCallback
        implements PolicyHost.GetPoliciesResponse, PolicyHost.ReportComplianceResponse {
}
