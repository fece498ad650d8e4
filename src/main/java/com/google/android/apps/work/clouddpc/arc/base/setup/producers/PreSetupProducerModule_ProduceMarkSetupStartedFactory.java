/*
 * Records that setup has begun. A SchedulerImpl task stores the first setup start time, caches the
 * app's current version code and sets the setup-started flag, all in the preferences from
 * AppPreferences. The context, scheduler and clock arrive as one list in the order
 * collectDependencies builds it. The future from the scheduler's run completes once the task
 * finishes.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api28Impl;

import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.ApkUtils;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.gsa.runner.Runner$Runnable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Timestamp;
import com.google.protobuf.util.Timestamps;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PreSetupProducerModule_ProduceMarkSetupStartedFactory extends AbstractProducesMethodProducer {
  private final Producer contextProducer;
  private final Producer slowTaskRunnerProducer;
  private final Producer clockProducer;

  public PreSetupProducerModule_ProduceMarkSetupStartedFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer context, Producer slowTaskRunner, Producer clock) {
    super(productionComponentMonitorProvider, new ProducerToken(PreSetupProducerModule_ProduceMarkSetupStartedFactory.class), executorProvider);
    this.contextProducer = Producers.nonCancellationPropagatingViewOf(context);
    this.slowTaskRunnerProducer = Producers.nonCancellationPropagatingViewOf(slowTaskRunner);
    this.clockProducer = Producers.nonCancellationPropagatingViewOf(clock);
  }

  @Override
  public final ListenableFuture callProducesMethod(Object obj) throws Exception {
    Context context = (Context) ((List) obj).get(0);
    SchedulerImpl schedulerImpl = (SchedulerImpl) ((List) obj).get(1);
    ViewCompat$Api20Impl clock = (ViewCompat$Api20Impl) ((List) obj).get(2);
    return schedulerImpl.run(new Runner$Runnable() {
  @Override
  public final void run() {
    MainThreadSupport$AndroidHandlerMainThreadSupport androidHandlerMainThreadSupport = PreSetupProducerModule.logger;
    // A missing key reads as 0, which marks "not yet recorded". For example, a stored 0 survives
    // the fromMillis/toMillis round trip as 0 and triggers a write, while any nonzero stored value
    // skips it.
    long initialSetupTimestamp = AppPreferences.getSharedPreferences(context).getLong("initial_setup_timestamp", 0L);
    // Only the first setup start is recorded.
    if (Timestamps.toMillis(Timestamps.fromMillis(initialSetupTimestamp)) == 0L) {
      Timestamp now = ViewCompat$Api28Impl.unadjustedNow$ar$ds$e75e7449_0();
      // The time is stored as epoch milliseconds via Timestamps.toMillis, the same unit that is
      // read back above.
      AppPreferences.getSharedPreferences(context).edit().putLong("initial_setup_timestamp", Timestamps.toMillis(now)).apply();
    }
    int versionCode = ApkUtils.getVersionCode(context, context.getPackageName());
    // Unlike the timestamp, the version code is overwritten on every run, so it holds the version
    // that most recently started setup.
    AppPreferences.getSharedPreferences(context).edit().putInt("package_change_cached_version_code", versionCode).apply();
    // The flag is written last, so if an earlier step throws, the runnable stops before this line
    // and setup is not marked started.
    AppPreferences.setSetupStarted(context, true);
  }
});
  }

  @Override
  protected final ListenableFuture collectDependencies() {
    Producer clockProducer = this.clockProducer;
    Producer slowTaskRunnerProducer = this.slowTaskRunnerProducer;
    // Argument order fixes the indices read above: context at 0, scheduler at 1 and clock at 2.
    return GoogleSignatureVerifier.allAsList(this.contextProducer.get(), slowTaskRunnerProducer.get(), clockProducer.get());
  }
}
