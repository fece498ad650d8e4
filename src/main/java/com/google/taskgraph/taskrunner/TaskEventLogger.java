/*
 * Appends timestamped lifecycle events to a target's event log: each log method builds an event
 * from the current time and the description, then, holding the target's lock, replaces taskEvents
 * with what create returns from the new event and the old value. The target is untyped; the
 * logging methods require a TaskGraphLoggerAdapter and throw ClassCastException otherwise, while
 * the last two methods cast it to other types instead.
 */
package com.google.taskgraph.taskrunner;

import androidx.core.view.ViewCompat$Api30Impl;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.libraries.phenotype.client.stable.PhenotypeProcessReaper;
import com.google.taskgraph.info.TaskEvent$Finished;
import com.google.taskgraph.info.TaskEvent$FutureFinished;
import com.google.taskgraph.info.TaskEvent$Queued;
import com.google.taskgraph.info.TaskEvent$Started;
import com.google.taskgraph.logging.TaskGraphLoggerAdapter;

import kotlinx.coroutines.scheduling.WorkQueue;

public final class TaskEventLogger {
  /**
   * Cast to a different type by each group of methods, so one instance can only serve the methods
   * that match what it wraps.
   */
  public final Object target;

  /** Always throws. */
  public TaskEventLogger() {
    throw null;
  }

  /** The event was queued. */
  public final void logTaskQueued(WorkQueue description) {
    // The timestamp is taken before the lock, so when threads race, events may be appended out of
    // timestamp order.
    TaskEvent$Queued event =
        new TaskEvent$Queued(
            ViewCompat$Api30Impl.elapsedRealtimeNanos$ar$ds(),
            description);

    // The read and write of taskEvents happen under one lock so concurrent loggers can't drop each
    // other's events.
    synchronized (((TaskGraphLoggerAdapter) target).lock) {
      ((TaskGraphLoggerAdapter) target).taskEvents =
          PhenotypeProcessReaper.create$ar$class_merging$3aaf97b7_0(
              event,
              ((TaskGraphLoggerAdapter) target).taskEvents);
    }
  }

  /** The event started running. */
  public final void logTaskStarted(WorkQueue description) {
    TaskEvent$Started event =
        new TaskEvent$Started(
            ViewCompat$Api30Impl.elapsedRealtimeNanos$ar$ds(),
            description);

    synchronized (((TaskGraphLoggerAdapter) target).lock) {
      ((TaskGraphLoggerAdapter) target).taskEvents =
          PhenotypeProcessReaper.create$ar$class_merging$3aaf97b7_0(
              event,
              ((TaskGraphLoggerAdapter) target).taskEvents);
    }
  }

  /** The event finished running. */
  public final void logTaskFinished(WorkQueue description) {
    TaskEvent$Finished event =
        new TaskEvent$Finished(
            ViewCompat$Api30Impl.elapsedRealtimeNanos$ar$ds(),
            description);

    synchronized (((TaskGraphLoggerAdapter) target).lock) {
      ((TaskGraphLoggerAdapter) target).taskEvents =
          PhenotypeProcessReaper.create$ar$class_merging$3aaf97b7_0(
              event,
              ((TaskGraphLoggerAdapter) target).taskEvents);
    }
  }

  /** The resulting future completed, with the failure if there was one. */
  public final void logTaskFutureFinished(WorkQueue description, Throwable failure) {
    // failure is null when the future succeeded.
    TaskEvent$FutureFinished event =
        new TaskEvent$FutureFinished(
            ViewCompat$Api30Impl.elapsedRealtimeNanos$ar$ds(),
            description,
            failure);

    synchronized (((TaskGraphLoggerAdapter) target).lock) {
      ((TaskGraphLoggerAdapter) target).taskEvents =
          PhenotypeProcessReaper.create$ar$class_merging$3aaf97b7_0(
              event,
              ((TaskGraphLoggerAdapter) target).taskEvents);
    }
  }

  /** Forwards the failure to the wrapped listener. */
  public final void onConnectionFailed(ConnectionResult result) {
    ((OnConnectionFailedListener) target).onConnectionFailed(result);
  }

  /** Stops the fling of the wrapped scroll view. */
  public final void stopDifferentialMotionFling() {
    ((NestedScrollView) target).mScroller.abortAnimation();
  }

  /**
   * Wraps the given target without checking its type.
   */
  public TaskEventLogger(Object target) {
    this.target = target;
  }

  /**
   * Same as the one-argument constructor; the byte array is ignored.
   */
  public TaskEventLogger(Object target, byte[] unused) {
    this.target = target;
  }
}
