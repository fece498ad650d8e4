// Stand-in (stubs/) for the task-graph library's TaskGraphDependenciesModule_TaskGraphIdentityFactory: only the members this app calls.
package com.google.taskgraph.api;

import com.google.taskgraph.identity.TaskGraphIdentity;
import dagger.internal.Factory;

/** Provides the process's one TaskGraphIdentity, so component and task ids never repeat. */
public final class TaskGraphDependenciesModule_TaskGraphIdentityFactory
    implements Factory<TaskGraphIdentity> {
  private static final TaskGraphIdentity IDENTITY = new TaskGraphIdentity();

  public TaskGraphDependenciesModule_TaskGraphIdentityFactory() {}

  @Override
  public TaskGraphIdentity get() {
    return IDENTITY;
  }
}
