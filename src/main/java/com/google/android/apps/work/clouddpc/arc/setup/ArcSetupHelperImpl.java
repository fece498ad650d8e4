/*
 * Builds the broadcast intents that report the end of provisioning on ARC.
 * createProvisioningFinishedIntent makes a foreground broadcast aimed at one package and carrying
 * a result code. getSetupFailureIntent, overriding SetupHelperImpl, starts from that intent with
 * the failure code. It then adds the setup exception's stack trace, its failure type, a flag
 * saying whether the failure may be ignored, and a numeric reason chosen from the exception's
 * parsed cause.
 */
package com.google.android.apps.work.clouddpc.arc.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.base.exception.EnrollmentTokenCheckCancelled;
import com.google.android.apps.work.clouddpc.arc.base.exception.InvalidSetupActionException;
import com.google.android.apps.work.clouddpc.arc.base.exception.ManagedProvisioningException;
import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException;
import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException$$ExternalSyntheticLambda1;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver.CloudDpsClientException;
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupportWorkEnvironmentException;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.InvalidPolicyStateException;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.impl.SetupHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AndroidIdMissingException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.UserCancelledAddingAccountException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.WhitelistWorkAccountHandlingFailure;
import com.google.android.apps.work.clouddpc.arc.base.util.app.AppUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateException;
import com.google.android.gms.common.internal.GoogleApiAvailabilityCache;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;

public final class ArcSetupHelperImpl  extends SetupHelperImpl {
    private static final String ACTION_PROVISIONING_FINISHED = "com.google.android.apps.work.clouddpc.ACTION_PROVISIONING_FINISHED";
    private static final String EXTRA_IGNORE_SETUP_FAILURE = "com.google.android.apps.work.clouddpc.IGNORE_SETUP_FAILURE";
    private static final String EXTRA_PROVISION_FAILURE_REASON = "com.google.android.apps.work.clouddpc.PROVISION_FAILURE_REASON";
    private static final String EXTRA_PROVISION_FAILURE_STACK_TRACE = "com.google.android.apps.work.clouddpc.PROVISION_FAILURE_STACK_TRACE";
    private static final String EXTRA_PROVISION_FAILURE_TYPE = "com.google.android.apps.work.clouddpc.PROVISION_FAILURE_TYPE";
    private static final String EXTRA_PROVISION_RESULT = "com.google.android.apps.work.clouddpc.PROVISION_RESULT";
    /**
     * These reason codes go in EXTRA_PROVISION_FAILURE_REASON. Some of the codes used in
     * getSetupFailureIntent are written as bare numbers rather than as constants.
     */
    private static final int PROVISION_FAILURE_REASON_APPS_FORCE_INSTALLATION_ERROR = 8;
    private static final int PROVISION_FAILURE_REASON_DPS_CLIENT_ERROR = 20;
    private static final int PROVISION_FAILURE_REASON_INVALID_POLICY_STATES = 12;
    private static final int PROVISION_FAILURE_REASON_LEGACY_DEVICE_MODE_FAILURE = 6;
    private static final int PROVISION_FAILURE_REASON_USER_CANCELLED_ACCOUNT_ADDING_ERROR = 10;
    private static final int PROVISION_FAILURE_REASON_USER_CANCELLED_ENTERING_NDE_ERROR = 13;
    /**
     * Value of EXTRA_PROVISION_RESULT for a failed provisioning; the same extra is set by
     * createProvisioningFinishedIntent.
     */
    private static final int PROVISION_RESULT_FAILURE = 101;
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcSetupHelperImpl"});

    public ArcSetupHelperImpl(Context context, GoogleApiAvailabilityCache googleApiUtil, AppUtils appUtils) {
        super(context, googleApiUtil, appUtils);
    }

    @Override
    public final Intent getSetupFailureIntent(SetupStepException ex) {
        int i = 0;
        // Starts from the shared finished intent, so action, package and flags match those of any
        // other result code.
        Intent intent = createProvisioningFinishedIntent(PROVISION_RESULT_FAILURE);
        Bundle bundle = new Bundle();
        StringWriter stringWriter = new StringWriter();
        // The full stack trace is rendered to text, so the receiver gets it as a plain string
        // extra rather than as an exception object.
        ex.printStackTrace(new PrintWriter(stringWriter));
        bundle.putString(EXTRA_PROVISION_FAILURE_STACK_TRACE, stringWriter.toString());
        bundle.putInt(EXTRA_PROVISION_FAILURE_TYPE, ex.getFailureType());
        // The ignore flag tests originalThrowable, while the reason chain below tests
        // parsedThrowable. Only a ManagedProvisioningException or an EnrollmentTokenCheckCancelled
        // as the original cause sets it to true.
        bundle.putBoolean(EXTRA_IGNORE_SETUP_FAILURE, (ex.originalThrowable instanceof ManagedProvisioningException) || (ex.originalThrowable instanceof EnrollmentTokenCheckCancelled));
        ex.getServerErrorStatusCode();
        // Map the parsed failure onto a reason code; 0 when nothing matches.
        if (ex.parsedThrowable instanceof CloudDpsClientException) {
            ex.getServerErrorStatusCode();
            i = PROVISION_FAILURE_REASON_DPS_CLIENT_ERROR;
        } else if (ex.parsedThrowable instanceof AccountException) {
            // AccountException splits on exceptionDetail: a nonzero detail gives 21 and zero gives
            // 4.
            i = ((AccountException) ex.parsedThrowable).exceptionDetail != 0 ? 21 : 4;
        } else if (ex.parsedThrowable instanceof WhitelistWorkAccountHandlingFailure) {
            i = 16;
        } else if ((ex.parsedThrowable instanceof PolicyUpdateException) && ((PolicyUpdateException) ex.parsedThrowable).deviceMode == 2) {
            i = PROVISION_FAILURE_REASON_LEGACY_DEVICE_MODE_FAILURE;
        } else if (ex.parsedThrowable instanceof InvalidPolicyStateException) {
            i = PROVISION_FAILURE_REASON_INVALID_POLICY_STATES;
        } else if (ex.parsedThrowable instanceof JSONException) {
            i = 17;
        } else if (ex.parsedThrowable instanceof AndroidIdMissingException) {
            i = 5;
        } else if (ex.parsedThrowable instanceof DpcSupportWorkEnvironmentException) {
            i = PROVISION_FAILURE_REASON_USER_CANCELLED_ENTERING_NDE_ERROR;
        } else if (ex.parsedThrowable instanceof ManagedProvisioningException) {
            i = 18;
        } else if (ApplicationsVisibilityChangedEvent.isException(ex, new SetupStepException$$ExternalSyntheticLambda1(1))) {
            i = PROVISION_FAILURE_REASON_APPS_FORCE_INSTALLATION_ERROR;
        } else if (ex.parsedThrowable instanceof UserCancelledAddingAccountException) {
            i = PROVISION_FAILURE_REASON_USER_CANCELLED_ACCOUNT_ADDING_ERROR;
        } else if (ex.parsedThrowable instanceof InvalidSetupActionException) {
            i = 19;
        }
        // Extras are collected in a Bundle and merged by putExtras, so the result code set in
        // createProvisioningFinishedIntent stays alongside them.
        bundle.putInt(EXTRA_PROVISION_FAILURE_REASON, i);
        return intent.putExtras(bundle);
    }

    /**
     * Public and static, so other callers can build the finished intent with any result code, not
     * only PROVISION_RESULT_FAILURE.
     */
    public static Intent createProvisioningFinishedIntent(int provisionResult) {
        Intent intent = new Intent(ACTION_PROVISIONING_FINISHED);
        intent.putExtra(EXTRA_PROVISION_RESULT, provisionResult);
        // FLAG_RECEIVER_FOREGROUND lets the receiver run at foreground priority, so the report is
        // not queued behind background broadcasts.
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        // setPackage limits delivery to this single package, so the stack trace and the reason
        // extras reach no other app.
        intent.setPackage("org.chromium.arc.applauncher");
        return intent;
    }
}
