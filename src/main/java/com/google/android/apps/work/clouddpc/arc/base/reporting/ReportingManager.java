package com.google.android.apps.work.clouddpc.arc.base.reporting;

import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ProfileStatusReportRequest;

/**
 * Manager for accumulating/collecting status reports.
 */
public interface ReportingManager {

  /**
   * Collects different status check results and returns a
   * {@link CloudDps$ProfileStatusReportRequest}.
   */
  public CloudDps$ProfileStatusReportRequest collectProfileStatus();
}
