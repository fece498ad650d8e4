/*
 * Holds a ThreadLocal slot for the current thread's task description.
 */
package com.google.taskgraph.lifecycle;

public final class TaskDescription$Holder {
  /** Task descriptions are stored in a ThreadLocal. */
  public static final ThreadLocal DESCRIPTION = new ThreadLocal();
}
