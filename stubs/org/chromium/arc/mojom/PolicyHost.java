// Stand-in (stubs/) for Chrome's side of the ARC bridge: the policy host (Chrome's end of the policy interface).
package org.chromium.arc.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.Time;

/**
 * Chrome's end of the policy interface. Host versions: getPolicies 0, reportCompliance 1,
 * reportDpcVersion 6, reportPlayStoreLocalPolicySet 7.
 */
public interface PolicyHost extends Interface {
  /** Answers the policy JSON (a String). */
  interface GetPoliciesResponse extends Callbacks.Callback1<Object> {}

  /** Answers once Chrome has taken the compliance report. */
  interface ReportComplianceResponse extends Callbacks.Callback1<Object> {}

  void getPolicies(GetPoliciesResponse callback);

  void reportCompliance(String request, ReportComplianceResponse callback);

  void reportDpcVersion(String version);

  void reportPlayStoreLocalPolicySet(Time time, String[] packageNames);
}
