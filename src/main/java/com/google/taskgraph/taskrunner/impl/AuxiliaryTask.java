/*
 * Wraps a Runnable or Callable as a FutureTask that also accepts completion listeners, kept in an
 * ExecutionList guarded by that list's own monitor. When the task finishes or is cancelled, done()
 * closes the list once and runs the queued listeners in the order they were added. The pending
 * flag makes run and done race for one claim, so deregistration from the GservicesLoader happens
 * at most once: after the body runs, or in done() when it finishes without run having claimed it
 * first.
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ExecutionList$RunnableExecutorPair;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

final class AuxiliaryTask extends FutureTask implements ListenableFuture {
  /**
   * Used only by toString.
   */
  private final Object delegate;
  private final GservicesLoader executionContext;
  /**
   * Supplied by the caller for Runnable tasks and always true for Callable ones; it is not read
   * within this class.
   */
  public final boolean interruptOnStop;


  private final ExecutionList doneExecutionList = new ExecutionList();
  /**
   * Won by whichever of run or done() sets it first; the winner alone deregisters.
   */
  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void addListener(Runnable listener, Executor executor) {
    // Checking executed and pushing under the same lock as done() means each listener is either
    // queued before done() takes the list or run directly here, never lost and never run twice.
    synchronized (doneExecutionList) {
      if (!doneExecutionList.executed) {
        doneExecutionList.runnables =
            new ExecutionList$RunnableExecutorPair(listener, executor, doneExecutionList.runnables);
        return;
      }
    }
    // The listeners have already run, so run this one right away.
    ExecutionList.executeListener(listener, executor);
  }

  private AuxiliaryTask(
      Runnable delegate, GservicesLoader executionContext, boolean interruptOnStop, Object result) {
    super(delegate, result);
    this.delegate = delegate;
    this.executionContext = executionContext;
    this.interruptOnStop = interruptOnStop;
  }

  /**
   * The result is Done.DONE, so a successful get() returns Done.DONE rather than null.
   */
  static AuxiliaryTask forRunnable$ar$class_merging$ar$class_merging(
      Runnable delegate, GservicesLoader executionContext, boolean interruptOnStop) {
    return new AuxiliaryTask(delegate, executionContext, interruptOnStop, Done.DONE);
  }

  @Override
  protected void done() {
    ExecutionList$RunnableExecutorPair list = null;
    synchronized (doneExecutionList) {
      // Only the first call takes the list; a repeat finds executed set and runs nothing.
      if (!doneExecutionList.executed) {
        doneExecutionList.executed = true;
        list = doneExecutionList.runnables;
        doneExecutionList.runnables = null;
      }
    }
    // Listeners are pushed onto the front, so reverse them to run in the order they were added.
    ExecutionList$RunnableExecutorPair reversed = null;
    // Example: adding A, B, C leaves the list as C, B, A; this loop relinks it to A, B, C.
    while (list != null) {
      ExecutionList$RunnableExecutorPair next = list.next;
      list.next = reversed;
      reversed = list;
      list = next;
    }
    for (; reversed != null; reversed = reversed.next) {
      ExecutionList.executeListener(reversed.runnable, reversed.executor);
    }
    // Reaching here unclaimed means run never claimed the task, so the cleanup it would have done
    // in its finally falls to done().
    if (pending.compareAndSet(false, true)) {
      executionContext.deregister(this);
    }
  }

  @Override
  public void run() {
    // A second call, or a call after done() has claimed the flag, skips the body and does not
    // deregister again.
    if (pending.compareAndSet(false, true)) {
      // If this is the task that should still run, run it.
      try {
        super.run();
      } finally {
        executionContext.deregister(this);
      }
    }
  }

  @Override
  public String toString() {
    return "AuxiliaryTask{" + delegate + "}";
  }

  /**
   * Callable tasks keep the callable's own result instead of Done.DONE.
   */
  public AuxiliaryTask(Callable delegate, GservicesLoader executionContext) {
    super(delegate);
    this.delegate = delegate;
    this.executionContext = executionContext;
    this.interruptOnStop = true;
  }
}
