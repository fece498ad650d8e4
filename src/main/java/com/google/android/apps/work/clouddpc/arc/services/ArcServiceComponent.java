/*
 * Injection entry points the ARC services call from onCreate; policy and setup pass themselves in,
 * reporting passes nothing.
 */
package com.google.android.apps.work.clouddpc.arc.services;

import com.google.android.apps.work.clouddpc.arc.base.services.BaseServiceComponent;

public interface ArcServiceComponent extends BaseServiceComponent {
    void injectArcEnterpriseReportingService();

    void injectArcPolicyService(ArcPolicyService arcPolicyService);

    void injectArcSetupService(ArcSetupService arcSetupService);
}
