/*
 * Exception for a failed run of compliance actions. It holds the actions run before the failure
 * and the causing throwable.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Exception thrown while executing compliance actions; the message lists the executed actions.
 */
public class ComplianceExecutionException extends Exception {
  private final List executedActions;
  private final List throwables;

  /**
   * The throwable goes only into throwables, not to super, so getCause returns null.
   */
  public ComplianceExecutionException(final Throwable throwable, final List executedActions) {
    ImmutableList throwableList = ImmutableList.of(throwable);
    this.throwables = throwableList;
    this.executedActions = executedActions;
  }

  /**
   * Example: actions [a, b] and a cause message "boom" give "Executed actions: [a, b]" followed by
   * a newline and "boom".
   */
  @Override
  public final String getMessage() {
    StringBuilder errorMessage = new StringBuilder("Executed actions: ");
    errorMessage.append(executedActions);
    for (Object item : throwables) {
      Throwable throwable = (Throwable) item;
      errorMessage.append("\n");
      errorMessage.append(throwable.getMessage());
    }

    return errorMessage.toString();
  }
}
