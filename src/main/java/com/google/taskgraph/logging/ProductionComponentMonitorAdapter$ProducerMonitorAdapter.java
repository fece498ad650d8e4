/*
 * Turns Dagger's per-producer callbacks into task events for one description: requested, method
 * start and finish, and future completion are appended to the shared event log, while ready
 * publishes the description to the running thread.
 */
package com.google.taskgraph.logging;

import androidx.core.view.ViewCompat$Api30Impl;

import com.google.android.libraries.phenotype.client.stable.PhenotypeProcessReaper;
import com.google.taskgraph.info.TaskEvent$Requested;
import com.google.taskgraph.lifecycle.TaskDescription$Holder;
import com.google.taskgraph.taskrunner.TaskEventLogger;

import dagger.producers.monitoring.ProducerMonitor;

import kotlinx.coroutines.scheduling.WorkQueue;

/**
 * Producer monitor that logs the lifecycle events of one task.
 */
final class ProductionComponentMonitorAdapter$ProducerMonitorAdapter extends ProducerMonitor {
  private final TaskEventLogger monitor;
  private final WorkQueue description;

  public ProductionComponentMonitorAdapter$ProducerMonitorAdapter(TaskEventLogger monitor, WorkQueue description) {
    this.monitor = monitor;
    this.description = description;
  }

  @Override
  public void ready() {
    // Stored in the ThreadLocal of the calling thread, so code running on that thread can read
    // which task it is working for.
    TaskDescription$Holder.DESCRIPTION.set(description);
  }

  @Override
  public void requested() {
    TaskEvent$Requested event =
        new TaskEvent$Requested(
            ViewCompat$Api30Impl.elapsedRealtimeNanos$ar$ds(),
            description);

    // Same append as the TaskEventLogger methods, done inline; monitor.target must be a
    // TaskGraphLoggerAdapter, and the lock keeps concurrent appends from losing events.
    synchronized (((TaskGraphLoggerAdapter) this.monitor.target).lock) {
      ((TaskGraphLoggerAdapter) this.monitor.target).taskEvents =
          PhenotypeProcessReaper.create$ar$class_merging$3aaf97b7_0(
              event,
              ((TaskGraphLoggerAdapter) this.monitor.target).taskEvents);
    }
  }

  @Override
  public void methodStarting() {
    this.monitor.logTaskStarted(description);
  }

  /** The task failed by throwing. */
  @Override
  public void failed(Throwable t) {
    this.monitor.logTaskFutureFinished(description, t);
  }

  /** The task succeeded. */
  @Override
  public void succeeded(Object result) {
    // Success and failure share one event type; a null failure marks success.
    this.monitor.logTaskFutureFinished(description, (Throwable) null);
  }

  @Override
  public void methodFinished() { this.monitor.logTaskFinished(description); }
}
