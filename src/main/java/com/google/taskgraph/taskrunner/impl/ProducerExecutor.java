/*
 * Adapts the plain Executor interface to a TaskGraphExecutor. Each command is wrapped in a
 * ProducerTask that carries the description taken from TaskDescription$Holder, registered with the
 * GservicesLoader, logged as queued with the monitor, then passed to the delegate.
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.base.Throwables;
import com.google.taskgraph.lifecycle.TaskDescription$Holder;
import com.google.taskgraph.taskrunner.TaskGraphExecutor;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import java.util.concurrent.Executor;

import kotlinx.coroutines.scheduling.WorkQueue;

public final class ProducerExecutor implements Executor {
  private final TaskGraphExecutor delegate;
  private final GservicesLoader executionContext;
  private final TaskGraphExecutors$$ExternalSyntheticLambda0 monitor;

  public ProducerExecutor(
      TaskGraphExecutor delegate,
      GservicesLoader executionContext,
      TaskGraphExecutors$$ExternalSyntheticLambda0 monitor) {
    this.delegate = delegate;
    this.executionContext = executionContext;
    this.monitor = monitor;
  }

  @Override
  public void execute(Runnable command) {
    WorkQueue description = (WorkQueue) TaskDescription$Holder.DESCRIPTION.get();
    // Cleared right after reading, so a later execute on this thread without a fresh description
    // gets null instead of a stale one.
    TaskDescription$Holder.DESCRIPTION.set(null);
    ProducerTask task = new ProducerTask(description, command, executionContext);
    // Registered before the hand-off because ProducerTask.run deregisters in its finally;
    // registering later could follow a run that has already finished.
    executionContext.register$ar$ds$2e119d80_0(task);
    try {
      monitor.logTaskQueued$ar$class_merging(description);
      delegate.execute(description, task);
    } catch (Throwable t) {
      // If the hand-off fails the task will never run, so its registration is undone here; checked
      // throwables are rethrown wrapped in RuntimeException.
      executionContext.deregister(task);
      Throwables.throwIfUnchecked(t);
      throw new RuntimeException(t);
    }
  }
}
