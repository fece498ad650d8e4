/*
 * Exception wrapping the failure that caused a compliance report problem.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

public class ComplianceReportException extends Exception {

  public ComplianceReportException(final Throwable throwable) {
    super(throwable);
  }
}
