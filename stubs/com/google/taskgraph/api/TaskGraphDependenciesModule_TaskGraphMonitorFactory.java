// Stand-in (stubs/) for the task-graph library's TaskGraphDependenciesModule_TaskGraphMonitorFactory: only the members this app calls.
package com.google.taskgraph.api;

import com.google.taskgraph.taskrunner.TaskEventLogger;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides the task monitor: a TaskEventLogger over the graph's event sink (the
 * TaskGraphLoggerAdapter that loggerProvider supplies), so every task event lands in that sink.
 */
public final class TaskGraphDependenciesModule_TaskGraphMonitorFactory
    implements Factory<TaskGraphExecutors$$ExternalSyntheticLambda0> {
  private final Provider<?> loggerProvider;

  public TaskGraphDependenciesModule_TaskGraphMonitorFactory(Provider<?> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TaskGraphExecutors$$ExternalSyntheticLambda0 get() {
    return new TaskGraphExecutors$$ExternalSyntheticLambda0(new TaskEventLogger(loggerProvider.get()));
  }
}
