// Stand-in (stubs/) for Chrome's side of the ARC bridge: the bridge host the app registers its instances with.
package org.chromium.arc.mojom;

/** Chrome's bridge host: each call hands Chrome one of the app's instances. */
public interface ArcBridgeHost {
  void onPolicyInstanceReady(PolicyInstance instance);

  void onKioskInstanceReady(KioskInstance instance);

  void onEnterpriseReportingInstanceReady(EnterpriseReportingInstance instance);
}
