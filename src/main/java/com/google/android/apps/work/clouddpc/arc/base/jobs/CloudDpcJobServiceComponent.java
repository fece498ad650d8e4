/*
 * Declares the injector that fills the framework job service's fields; the service calls it from
 * injectJobService.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import com.google.android.apps.work.clouddpc.arc.base.inject.ServiceComponent;

public interface CloudDpcJobServiceComponent extends ServiceComponent {
    void injectCloudDpcFrameworkJobService(CloudDpcFrameworkJobService cloudDpcFrameworkJobService);
}
