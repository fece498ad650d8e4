// Under the name of the Phenotype client's PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda1,
// which the shrinker merged with the app's network-checked retry: the app's own members, with only what this app calls.
// Mode 1 runs, once the network check is done, the retrying supplier timed by the timer on the
// scheduler.
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.ProducerFutureHelperImpl;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

public final class PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda1 implements AsyncFunction {
    private final ProducerFutureHelperImpl helper;
    private final Supplier retryingSupplier;
    private final Timer timer;
    private final SchedulerImpl scheduler;
    private final int mode;

    public PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda1(ProducerFutureHelperImpl helper, Supplier retryingSupplier, Timer timer, SchedulerImpl scheduler, int mode) {
        this.helper = helper;
        this.retryingSupplier = retryingSupplier;
        this.timer = timer;
        this.scheduler = scheduler;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture apply(Object networkChecked) {
        return helper.measureTime(retryingSupplier, timer, scheduler);
    }
}
