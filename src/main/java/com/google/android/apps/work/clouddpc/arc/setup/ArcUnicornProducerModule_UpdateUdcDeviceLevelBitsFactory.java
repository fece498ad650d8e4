/*
 * Updates UDC device-level bits for a supervised child account and skips the work in every other
 * case. collectDependencies combines seven producers into one list future: Context, provisioning
 * mode, supervised Account, timer factory, ProducerFutureHelper, slow task runner and
 * DeviceConfigurationProxyImpl. callProducesMethod unpacks that list. Only when an account is
 * present and the mode is "arc_child_user" does it log a message and hand a task over the proxy to
 * the helper's measureTime method on the slow task runner. Otherwise it returns
 * Done.IMMEDIATE_FUTURE.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import android.accounts.Account;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ProducerFutureHelper;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda1;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcUnicornProducerModule_UpdateUdcDeviceLevelBitsFactory extends AbstractProducesMethodProducer {
    private final Producer<Account> supervisedAccountProducer;
    private final Producer<Context> contextProducer;
    private final Producer<DeviceConfigurationProxyImpl> deviceConfigurationProxyProducer;
    /**
     * Held directly rather than as a producer. Its
     * MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper field, cast to the same class,
     * receives the d call that records the update message.
     */
    private final MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport;
    private final Producer<ProducerFutureHelper> producerFutureHelperProducer;
    private final Producer<String> provisioningModeProducer;
    private final Producer<ViewCompat$Api20Impl> unicornTimerFactoryProducer;
    private final Producer<SchedulerImpl> slowTaskRunnerProducer;

    public ArcUnicornProducerModule_UpdateUdcDeviceLevelBitsFactory(MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport, Provider executorProvider, Provider productionComponentMonitorProvider, Producer<Context> contextProducer, Producer<String> provisioningModeProducer, Producer<Account> supervisedAccountProducer, Producer<ViewCompat$Api20Impl> unicornTimerFactoryProducer, Producer<ProducerFutureHelper> producerFutureHelperProducer, Producer<SchedulerImpl> slowTaskRunnerProducer, Producer<DeviceConfigurationProxyImpl> deviceConfigurationProxyProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(ArcUnicornProducerModule_UpdateUdcDeviceLevelBitsFactory.class), executorProvider);
        this.mainThreadSupport = mainThreadSupport;
        this.contextProducer = Producers.nonCancellationPropagatingViewOf(contextProducer);
        this.provisioningModeProducer = Producers.nonCancellationPropagatingViewOf(provisioningModeProducer);
        this.supervisedAccountProducer = Producers.nonCancellationPropagatingViewOf(supervisedAccountProducer);
        this.unicornTimerFactoryProducer = Producers.nonCancellationPropagatingViewOf(unicornTimerFactoryProducer);
        this.producerFutureHelperProducer = Producers.nonCancellationPropagatingViewOf(producerFutureHelperProducer);
        this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunnerProducer);
        this.deviceConfigurationProxyProducer = Producers.nonCancellationPropagatingViewOf(deviceConfigurationProxyProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object list) throws Exception {
        // The slots mirror the allAsList order in collectDependencies: 0 Context, 1 provisioning
        // mode, 2 Account, 3 timer factory, 4 ProducerFutureHelper, 5 SchedulerImpl, 6
        // DeviceConfigurationProxyImpl. Both lists must change together.
        List values = (List) list;
        Context context = (Context) values.get(0);
        String str = (String) values.get(1);
        Account account = (Account) values.get(2);
        ViewCompat$Api20Impl unicornTimerFactory = (ViewCompat$Api20Impl) values.get(3);
        ProducerFutureHelper producerFutureHelper = (ProducerFutureHelper) values.get(4);
        SchedulerImpl slowTaskRunner = (SchedulerImpl) values.get(5);
        DeviceConfigurationProxyImpl deviceConfigurationProxyImpl = (DeviceConfigurationProxyImpl) values.get(6);
        ListenableFuture listenableFuture;
        // The literal comes first in equals, so a null mode takes the skip branch instead of
        // throwing. For example, an account with mode "arc_child_user" runs the update, while a
        // null account or any other mode returns an already-finished Done.
        if (account == null || !"arc_child_user".equals(str)) {
            listenableFuture = Done.IMMEDIATE_FUTURE;
        } else {
            ((MainThreadSupport$AndroidHandlerMainThreadSupport) this.mainThreadSupport.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).d("Updating UDC settings");
            // getClass() throws NullPointerException here if the proxy is null, before the proxy
            // is captured in the lambda.
            deviceConfigurationProxyImpl.getClass();
            // The task is an ArcUnicornGraduationJob$$ExternalSyntheticLambda1 over the proxy,
            // labelled "UpdateUdcDeviceLevelBits" and handed to the slow task runner. The helper's
            // returned future becomes this producer's result.
            listenableFuture = producerFutureHelper.measureTime(new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(deviceConfigurationProxyImpl, 2), ViewCompat$Api20Impl.create$ar$ds$dfd7db18_0("UpdateUdcDeviceLevelBits"), slowTaskRunner);
        }
        return listenableFuture;
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        Producer<DeviceConfigurationProxyImpl> deviceConfigurationProxyProducer = this.deviceConfigurationProxyProducer;
        Producer<SchedulerImpl> slowTaskRunnerProducer = this.slowTaskRunnerProducer;
        Producer<ProducerFutureHelper> producerFutureHelperProducer = this.producerFutureHelperProducer;
        Producer<ViewCompat$Api20Impl> unicornTimerFactoryProducer = this.unicornTimerFactoryProducer;
        Producer<Account> supervisedAccountProducer = this.supervisedAccountProducer;
        Producer<String> provisioningModeProducer = this.provisioningModeProducer;
        // This step cannot decide which branch to take until all seven futures complete, including
        // those that the skip branch never reads.
        return GoogleSignatureVerifier.allAsList(this.contextProducer.get(), provisioningModeProducer.get(), supervisedAccountProducer.get(), unicornTimerFactoryProducer.get(), producerFutureHelperProducer.get(), slowTaskRunnerProducer.get(), deviceConfigurationProxyProducer.get());
    }
}
