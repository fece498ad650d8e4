// Stand-in (stubs/) for Guava's ExecutionList: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A list of listeners with their executors, kept by its owner under the list's monitor: runnables
 * is the newest pair first, executed tells whether the list has already been run.
 */
public final class ExecutionList {
  public static final int ExecutionList$ar$NoOp = 0;
  private static final Logger log = Logger.getLogger(ExecutionList.class.getName());

  public ExecutionList$RunnableExecutorPair runnables;
  public boolean executed;

  /** Runs the listener on its executor; a RuntimeException from the executor is logged, not thrown. */
  public static void executeListener(Runnable runnable, Executor executor) {
    try {
      executor.execute(runnable);
    } catch (RuntimeException e) {
      log.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
    }
  }
}
