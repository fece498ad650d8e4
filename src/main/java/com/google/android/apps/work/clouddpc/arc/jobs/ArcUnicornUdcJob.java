/*
 * Job whose run asks DeviceConfigurationProxyImpl to configure the device for Unicorn use and then
 * maps that outcome to the job's result.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class ArcUnicornUdcJob implements CloudDpcJob {
    private final DeviceConfigurationProxyImpl deviceConfigurationProxy;
    private final ListeningExecutorService executor;

    public ArcUnicornUdcJob(DeviceConfigurationProxyImpl deviceConfigurationProxyImpl, ListeningExecutorService listeningExecutorService) {
        this.deviceConfigurationProxy = deviceConfigurationProxyImpl;
        this.executor = listeningExecutorService;
    }

    @Override // com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob
    public final ListenableFuture execute(GservicesLoader jobParameters) {
        // configureForUnicornUse is called on the calling thread as soon as execute runs; only the
        // mapping by the lambda runs on executor. If the configuration future fails, the transform
        // is skipped and the returned future fails with the same cause.
        return AbstractTransformFuture.create(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(this.deviceConfigurationProxy.configureForUnicornUse()), new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(6), this.executor);
    }
}
