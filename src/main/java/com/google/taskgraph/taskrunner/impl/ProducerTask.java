/*
 * Runs a delegate with its description published through CurrentTask, then deregisters itself from
 * the GservicesLoader that ProducerExecutor registered it with.
 */
package com.google.taskgraph.taskrunner.impl;

import com.google.android.libraries.phenotype.client.GservicesLoader;

import kotlinx.coroutines.scheduling.WorkQueue;

/** Runnable that runs the wrapped {@link Runnable} with the given {@link WorkQueue}. */
final class ProducerTask implements Runnable {
  private final WorkQueue description;
  private final Runnable delegate;
  private final GservicesLoader executionContext;

  public ProducerTask(
      WorkQueue description, Runnable delegate, GservicesLoader executionContext) {
    this.description = description;
    this.delegate = delegate;
    this.executionContext = executionContext;
  }

  @Override
  public void run() {
    try {
      CurrentTask.set$ar$class_merging(description);
      delegate.run();
    } finally {
      // Runs even when the delegate throws, so the thread's CurrentTask slot never carries this
      // description into its next task.
      executionContext.deregister(this);
      CurrentTask.clear();
    }
  }

  @Override
  public String toString() {
    return "ProducerTask{" + delegate + "}";
  }
}
