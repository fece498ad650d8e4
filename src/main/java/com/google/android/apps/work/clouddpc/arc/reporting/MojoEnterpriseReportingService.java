/*
 * Talks to the host's enterprise-reporting interface over a mojo bridge, in the pattern of
 * MojoKioskSessionService. Construction requests the bridge (version 7); once it is ready, onReady
 * registers a ReportingCallback as the reporting instance. When the host asks for the status, the
 * profile status that the ReportingManager collects is sent back, with the android id, as the JSON
 * of an ArcStatusReportRequest. reportCloudDpcOperationTime sends a timer's elapsed time.
 */
package com.google.android.apps.work.clouddpc.arc.reporting;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.integ.gsf.GservicesWrapper;
import com.google.android.apps.work.clouddpc.arc.base.reporting.ReportingManager;
import com.google.android.apps.work.clouddpc.arc.mojo.MojoCallback;
import com.google.android.apps.work.clouddpc.arc.mojo.MojoServiceBase;
import com.google.android.apps.work.clouddpc.arc.proto.CloudDpc$ArcStatusReportRequest;
import com.google.common.base.Receiver;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.Gson;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ProfileStatusReportRequest;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import org.chromium.arc.mojom.ArcBridgeHost;
import org.chromium.arc.mojom.EnterpriseReportingHost;
import org.chromium.arc.mojom.EnterpriseReportingInstance;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** A Mojo service that answers the ARC host's status requests and reports operation times. */
public final class MojoEnterpriseReportingService extends MojoServiceBase {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(
          new String[] {"MojoEnterpriseReportingService"});

  private final ReportingManager reportingManager;
  /** Kept as injected; the status report carries no DroidGuard section. */
  private final MainThreadSupport$AndroidHandlerMainThreadSupport droidGuardClient;
  private final GservicesWrapper gservices;

  public MojoEnterpriseReportingService(Context context, ListeningExecutorService executorService,
      Executor mojoThreadExecutor, ReportingManager reportingManager,
      MainThreadSupport$AndroidHandlerMainThreadSupport droidGuardClient,
      GservicesWrapper gservices) {
    super(context, 7, executorService, mojoThreadExecutor);
    this.reportingManager = reportingManager;
    this.droidGuardClient = droidGuardClient;
    this.gservices = gservices;
    requestBridge();
  }

  @Override
  protected final void onReady(ArcBridgeHost bridgeHost) {
    // The callback's init later completes the base class futures that execute waits on.
    bridgeHost.onEnterpriseReportingInstanceReady(new ReportingCallback(this));
  }

  /**
   * Sends how long an operation took (1 provisioning, 2 setup, ...). Blocks up to 60 seconds and
   * rethrows timeout, interruption or host failure, which the timers log.
   */
  public final synchronized void reportCloudDpcOperationTime(final long elapsedMillis,
      final int operation, final boolean success)
      throws InterruptedException, ExecutionException, TimeoutException {
    execute(new Receiver<EnterpriseReportingHost>() {
      @Override
      public void accept(EnterpriseReportingHost host) {
        host.reportCloudDpcOperationTime(elapsedMillis, operation, success);
      }
    }, 0);
  }

  /** Builds the status report JSON: the collected profile status with the android id. */
  final String buildStatusReport() {
    CloudDps$ProfileStatusReportRequest profileStatus = reportingManager.collectProfileStatus();
    GeneratedMessageLite$Builder reportBuilder =
        CloudDpc$ArcStatusReportRequest.DEFAULT_INSTANCE.createBuilder();
    if (!reportBuilder.instance.isMutable()) {
      reportBuilder.copyOnWriteInternal();
    }
    CloudDpc$ArcStatusReportRequest report =
        (CloudDpc$ArcStatusReportRequest) reportBuilder.instance;
    report.androidId_ = gservices.getLong$ar$ds();
    if (!profileStatus.applicationReports_.isEmpty()) {
      if (!report.applicationReports_.isModifiable()) {
        report.applicationReports_ = GeneratedMessageLite.mutableCopy(report.applicationReports_);
      }
      AbstractMessageLite.addAll(profileStatus.applicationReports_, report.applicationReports_);
    }
    // Both messages give the same has-bits to the sections they share: profile settings 0x1,
    // software info 0x2, memory info 0x4, network info 0x8. Sections the policy left off stay
    // unset.
    report.profileSettings_ = profileStatus.profileSettings_;
    report.softwareInfo_ = profileStatus.softwareInfo_;
    report.memoryInfo_ = profileStatus.memoryInfo_;
    report.networkInfo_ = profileStatus.networkInfo_;
    report.bitField0_ |= profileStatus.bitField0_ & 0xF;
    return ViewCompat$Api20Impl.prettifyGsonLiteForARC(new Gson().toJson(reportBuilder.build()));
  }

  /** Callback implementation passed to ARC host. */
  static final class ReportingCallback extends MojoCallback
      implements EnterpriseReportingInstance {
    ReportingCallback(MojoEnterpriseReportingService mojoService) {
      super(mojoService);
    }

    /**
     * Collecting may wait on other services (up to 60 seconds for SafetyNet), so it runs on the
     * service's executor and the answer goes back on the Mojo thread. A failed collection is
     * logged and answered with an empty report.
     */
    @Override
    public final void getStatus(final GetStatusResponse response) {
      final MojoEnterpriseReportingService service = (MojoEnterpriseReportingService) owner;
      service.executorService.execute(() -> {
        String status;
        try {
          status = service.buildStatusReport();
          logger.d("getStatus - report: ".concat(status));
        } catch (RuntimeException e) {
          logger.e("getStatus failed", e);
          status = "";
        }
        final String answer = status;
        service.mojoThreadExecutor.execute(() -> response.call(answer));
      });
    }
  }
}
