/*
 * Talks to the host's policy interface over a mojo bridge. Construction requests the bridge and
 * reports the DPC version; once the bridge is ready, onReady registers a PolicyCallback so
 * host-side events reach this service. getPolicy and the report methods all go through base-class
 * futures and run their host calls on the mojo thread executor. Every public operation is
 * synchronized on the service, so a getPolicy call waiting up to about seventy seconds holds up
 * reports from other threads.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.ComplianceReportException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyPullException;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandExecutor;
import com.google.android.apps.work.clouddpc.arc.command.ArcCommandTask;
import com.google.android.apps.work.clouddpc.arc.mojo.MojoServiceBase;
import com.google.android.apps.work.clouddpc.arc.proto.CloudDpc$PolicyComplianceReportRequest;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.Gson;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Internal$ProtobufList;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.chromium.arc.mojom.PolicyHost;
import org.chromium.arc.mojom.ArcBridgeHost;
import org.chromium.mojo_base.mojom.Time;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;
import org.json.JSONObject;

public final class MojoPolicyService extends MojoServiceBase {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"MojoPolicyService"});
    public final AppUtils appUtils;
    public final ArcCommandExecutor arcCommandExecutor;
    public final ListeningExecutorService executorService;
    /**
     * Set through setListener; while it is null, host policy-update notices are ignored.
     */
    public MojoPolicyService$Listener listener;

    public MojoPolicyService(Context context,
                             ListeningExecutorService executorService,
                             Executor mojoThreadExecutor,
                             AppUtils appUtils,
                             ArcCommandExecutor arcCommandExecutor) {
        super(context, 7, executorService, mojoThreadExecutor);
        this.executorService = executorService;
        this.appUtils = appUtils;
        this.arcCommandExecutor = arcCommandExecutor;
        // The version report runs right after the bridge request; a failure there is only logged,
        // so construction still completes.
        requestBridge();
        reportDpcVersion();
    }

    public final synchronized JSONObject getPolicy() throws PolicyPullException {
        try {
            ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0 policyRequest =
                    new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(7);
            // The combined future completes once the host, version and instance-ready futures all
            // succeed, then runs the command lambda on the mojo thread. The first get waits up to
            // 60 seconds and returns another future. The second waits up to 10 seconds for the
            // policy string, so the worst case is about 70 seconds.
            String policyJson = (String) ((ListenableFuture) GoogleSignatureVerifier.whenAllSucceed(
                            this.hostFuture, this.versionFuture, this.instanceReadyFuture)
                    .call(new ArcCommandTask(this, policyRequest, 3), mojoThreadExecutor)
                    .get(60L, TimeUnit.SECONDS)).get(10L, TimeUnit.SECONDS);
            // A null or empty reply becomes an empty JSON object rather than an error.
            if (EdgeEffectCompat$Api31Impl.stringIsNullOrEmpty(policyJson)) {
                logger.f("Received empty policy");
                return new JSONObject();
            }

            return new JSONObject(policyJson);
        } catch (InterruptedException | ExecutionException | TimeoutException
                | JSONException | CancellationException exception) {
            // Restores the interrupt flag that catching InterruptedException clears, so callers
            // higher up can still see it.
            if (exception instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // Timeouts, cancellations, failed futures and malformed JSON all surface as one
            // PolicyPullException with the cause attached.
            throw new PolicyPullException("Could not fetch policy from mojo", exception);
        }
    }

    /**
     * The host calls this when the bridge is ready; registering the callback here is what lets it
     * deliver commands and policy-update notices.
     */
    @Override
    protected final void onReady(ArcBridgeHost arcBridgeHost) {
        arcBridgeHost.onPolicyInstanceReady(new MojoPolicyService$PolicyCallback(this));
    }

    public final synchronized void reportCompliance(List<CloudDps$NonComplianceDetail> nonComplianceDetails,
                                                    String policyHash) throws ComplianceReportException {
        // Builds the request on a protobuf lite builder. Each mutation first checks that the
        // builder's instance is mutable and copies it if not, so writes never land on a shared
        // default instance.
        GeneratedMessageLite$Builder reportBuilder = CloudDpc$PolicyComplianceReportRequest.DEFAULT_INSTANCE.createBuilder();
        if (!reportBuilder.instance.isMutable()) {
            reportBuilder.copyOnWriteInternal();
        }
        CloudDpc$PolicyComplianceReportRequest report =
                (CloudDpc$PolicyComplianceReportRequest) reportBuilder.instance;

        report.isArcPlusPlusReportSuccessful_ = true;
        if (!report.isMutable()) {
            reportBuilder.copyOnWriteInternal();
        }
        report = (CloudDpc$PolicyComplianceReportRequest) reportBuilder.instance;
        // Throws NullPointerException for a null hash before any request is sent.
        policyHash.getClass();
        report.policyHash_ = policyHash;

        // Details are added only when present; a null or empty list yields a report holding just
        // the success flag and the hash.
        if (nonComplianceDetails != null && !nonComplianceDetails.isEmpty()) {
            if (!reportBuilder.instance.isMutable()) {
                reportBuilder.copyOnWriteInternal();
            }
            CloudDpc$PolicyComplianceReportRequest partialReport =
                    (CloudDpc$PolicyComplianceReportRequest) reportBuilder.instance;
            // The list field may be an immutable shared list, so it is replaced with a mutable
            // copy before appending.
            if (!partialReport.nonComplianceDetails_.isModifiable()) {
                Internal$ProtobufList<CloudDps$NonComplianceDetail> updated =
                        partialReport.nonComplianceDetails_;
                partialReport.nonComplianceDetails_ = GeneratedMessageLite.mutableCopy(updated);
            }
            AbstractMessageLite.addAll(
                    nonComplianceDetails, partialReport.nonComplianceDetails_);
        }

        // Serialized with Gson, then passed through prettifyGsonLiteForARC before being sent.
        String requestJson = ViewCompat$Api20Impl.prettifyGsonLiteForARC(
                new Gson().toJson(reportBuilder.build()));

        logger.d("reportCompliance - requestJson: ".concat(String.valueOf(requestJson)));

        try {
            // The reply callback ignores its response.
            execute(policyHost -> {
                // The host's reply is not used.
                ((PolicyHost) policyHost).reportCompliance(requestJson, response -> {
                });
            }, 1);
        } catch (InterruptedException | TimeoutException |
            ExecutionException | CancellationException exception) {
            if (exception instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // Unlike the version and Play Store reports, which only log, failures here are thrown
            // to the caller.
            throw new ComplianceReportException(exception);
        }
    }

    protected final synchronized void reportDpcVersion() {
        try {
            execute(
                    policyHost -> {
                        ((PolicyHost) policyHost).reportDpcVersion(appUtils.getVersion());
                    }, 6);
        } catch (InterruptedException | TimeoutException |
            ExecutionException | CancellationException exception) {
            if (exception instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            logger.e("reportDpcVersion failed", exception);
        }
    }

    public final synchronized void reportPlayStoreLocalPolicySet(long timestamp, String[] packages) {
        try {
            execute(
                    policyHost -> {
                        Time time = new Time();
                        // Scales the timestamp by 1000 and adds a fixed offset in long arithmetic;
                        // for example, timestamp 2 gives 2000 + 11644473600000000 =
                        // 11644473600002000.
                        time.internalValue = timestamp * 1000L + 11644473600000000L;
                        ((PolicyHost) policyHost).reportPlayStoreLocalPolicySet(time, packages);
                    },
                    7);
        } catch (
                InterruptedException | TimeoutException | ExecutionException | CancellationException exception) {
            if (exception instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            logger.e("reportPlayStoreLocalPolicySet failed", exception);
        }
        return;
    }

    /**
     * Replaces any earlier listener; passing null turns off update handling.
     */
    public final synchronized void setListener(MojoPolicyService$Listener listener) {
        this.listener = listener;
    }
}
