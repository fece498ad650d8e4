/*
 * Component through which each policy job service passes itself in for field injection;
 * PolicyReapplyJobService.injectJobService calls injectPolicyReapplyJobService.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.services;

import com.google.android.apps.work.clouddpc.arc.base.inject.ServiceComponent;

public interface PolicyServiceComponent extends ServiceComponent {
    void injectPlaySyncJobService(PlaySyncJobService service);

    void injectPolicyJobService(PolicyJobService service);

    void injectPolicyReapplyJobService(PolicyReapplyJobService service);
}
