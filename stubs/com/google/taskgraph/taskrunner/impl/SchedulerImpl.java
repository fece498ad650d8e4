// Stand-in (stubs/) for the task-graph library's SchedulerImpl: only the members this app calls.
package com.google.taskgraph.taskrunner.impl;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.libraries.gsa.runner.Runner$Callable;
import com.google.android.libraries.gsa.runner.Runner$Runnable;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.taskgraph.identity.TaskGraphIdentity;
import com.google.taskgraph.lifecycle.TaskDescription$TaskType;
import com.google.taskgraph.taskrunner.TaskGraphExecutor;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;
import dagger.producers.Producer;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlinx.coroutines.scheduling.WorkQueue;

/**
 * Runs work of a production component as tasks of the task graph: each task gets a description
 * (its type, the component id and a new task id), is registered with the execution context until
 * it ends, and goes to the executor, which logs it as queued, started and finished with the monitor.
 * The scheduler built by SchedulerModule runs tasks on the scheduling executor; the slow task
 * runner built by SlowTaskRunnerModule runs them on the slow executor.
 */
public final class SchedulerImpl {
  private static ScheduledExecutorService sharedTimer;

  private final TaskGraphExecutor executor;
  private final GservicesLoader executionContext;
  private final TaskGraphIdentity identity;
  private final long componentId;
  private final TaskDescription$TaskType type;
  /** Times the timeouts; null means the shared timer thread. */
  private final ScheduledExecutorService timer;

  /** The scheduler: tasks run on the scheduling executor and are logged by the monitor. */
  public SchedulerImpl(TaskGraphExecutors$$ExternalSyntheticLambda0 schedulingExecutor,
      GservicesLoader executionContext, TaskGraphIdentity identity,
      TaskGraphExecutors$$ExternalSyntheticLambda0 monitor, long componentId) {
    this.executor = new AuxiliaryExecutor(schedulingExecutor, monitor);
    this.executionContext = executionContext;
    this.identity = identity;
    this.componentId = componentId;
    this.type = TaskDescription$TaskType.SCHEDULED;
    Object held = schedulingExecutor.TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0;
    this.timer = held instanceof ScheduledExecutorService ? (ScheduledExecutorService) held : null;
  }

  /** The slow task runner: the executor (an AuxiliaryExecutor) logs the tasks itself. */
  public SchedulerImpl(TaskGraphExecutor slowTaskExecutor, GservicesLoader executionContext,
      TaskGraphIdentity identity, long componentId) {
    this.executor = slowTaskExecutor;
    this.executionContext = executionContext;
    this.identity = identity;
    this.componentId = componentId;
    this.type = TaskDescription$TaskType.SLOW;
    this.timer = null;
  }

  /** Runs the runnable as a task; the future completes with Done.DONE or its failure. */
  public ListenableFuture run(Runner$Runnable runnable) {
    return submit(() -> {
      runnable.run();
      return Done.DONE;
    });
  }

  /** Runs the callable as a task; the future completes with its result or its failure. */
  public ListenableFuture run(Runner$Callable callable) {
    return submit(callable::call);
  }

  /** An Executor that runs each command as a task of this scheduler. */
  public Executor toExecutor() {
    return command -> submit(Executors.callable(command));
  }

  /**
   * Starts the producer in a task and returns a future that follows the producer's future, or
   * fails with a TimeoutException (and cancels the producer's future) once the time has passed.
   */
  public ListenableFuture timeout(Producer producer, long time, TimeUnit unit) {
    SettableFuture<Object> result = SettableFuture.create();
    ListenableFuture<?> started = submit(() -> {
      ListenableFuture<?> inner = producer.get();
      inner.addListener(() -> copy(inner, result), Runnable::run);
      result.addListener(() -> {
        if (!inner.isDone()) {
          inner.cancel(true);
        }
      }, Runnable::run);
      return null;
    });
    started.addListener(() -> {
      try {
        started.get();
      } catch (ExecutionException | CancellationException | InterruptedException e) {
        result.setException(e instanceof ExecutionException ? e.getCause() : e);
      }
    }, Runnable::run);
    ScheduledFuture<?> alarm = timer().schedule(
        () -> result.setException(new TimeoutException("Timed out after " + time + " " + unit)),
        time, unit);
    result.addListener(() -> alarm.cancel(false), Runnable::run);
    return result;
  }

  private AuxiliaryTask submit(Callable<?> callable) {
    AuxiliaryTask task = new AuxiliaryTask(callable, executionContext);
    WorkQueue description =
        new WorkQueue(type, null, null, componentId, identity.getNewTaskId(), null);
    // Registered before the hand-off; the task deregisters itself when it ends.
    executionContext.register$ar$ds$2e119d80_0(task);
    try {
      executor.execute(description, task);
    } catch (RuntimeException | Error e) {
      executionContext.deregister(task);
      throw e;
    }
    return task;
  }

  private ScheduledExecutorService timer() {
    if (timer != null) {
      return timer;
    }
    synchronized (SchedulerImpl.class) {
      if (sharedTimer == null) {
        sharedTimer = Executors.newSingleThreadScheduledExecutor(r -> {
          Thread thread = new Thread(r, "SchedulerImpl-timeout");
          thread.setDaemon(true);
          return thread;
        });
      }
      return sharedTimer;
    }
  }

  private static void copy(ListenableFuture<?> from, SettableFuture<Object> to) {
    try {
      to.set(from.get());
    } catch (ExecutionException e) {
      to.setException(e.getCause());
    } catch (CancellationException e) {
      to.cancel(false);
    } catch (InterruptedException e) {
      to.setException(e);
    }
  }
}
