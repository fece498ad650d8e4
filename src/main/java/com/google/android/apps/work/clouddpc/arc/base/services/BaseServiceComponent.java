/*
 * Dagger-style component that injects fields into the base job services and the maintenance window
 * service, combining the job, service and policy service components.
 */
package com.google.android.apps.work.clouddpc.arc.base.services;

import com.google.android.apps.work.clouddpc.arc.base.inject.ServiceComponent;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobServiceComponent;
import com.google.android.apps.work.clouddpc.arc.base.policy.services.PolicyServiceComponent;

public interface BaseServiceComponent
        extends CloudDpcJobServiceComponent, ServiceComponent, PolicyServiceComponent {
    /**
     * Each method fills the injected fields of the given instance.
     */
    void injectHealthCheckJobService(HealthCheckJobService healthCheckJobService);

    void injectPackageChangedJobService(PackageChangedJobService packageChangedJobService);

    void injectAppEventJobService(AppEventJobService appEventJobService);

    void injectMaintenanceWindowService(MaintenanceWindowService service);
}
