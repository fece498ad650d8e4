// Stand-in (stubs/) for Guava's DirectExecutor: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

/** Runs each task at once on the thread that calls execute. */
public enum DirectExecutor implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    command.run();
  }

  @Override
  public String toString() {
    return "MoreExecutors.directExecutor()";
  }
}
