/*
 * Wraps a setup failure, builds a diagnostic message once and classifies the failure as an int
 * type. The constructor calls handleException, which walks down the cause chain. It unwraps
 * RetryException layers, adding their tries to retries, and skips unmapped wrappers, writing each
 * skipped class name to a list. At every level it visited, it pulls matching task messages from
 * errorTasksMap. The throwable where the walk stops becomes parsedThrowable and this exception's
 * cause, and its exact class picks the stored failure type. getFailureType can override that type
 * with network or server checks.
 */
package com.google.android.apps.work.clouddpc.arc.base.exception;

import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver.CloudDpsClientException;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicyserver.ServerConstants;
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupportWorkEnvironmentException;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AndroidIdMissingException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.UserCancelledAddingAccountException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.WhitelistWorkAccountHandlingFailure;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryException;
import com.google.android.apps.work.clouddpc.arc.base.util.network.NetworkUtils;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateException;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap$Builder;

import java.net.ConnectException;
import java.util.HashMap;

import org.json.JSONException;

public class SetupStepException extends Exception {
    /**
     * Keys are exact classes: lookups use getClass(), so a subclass of a listed exception is not
     * matched and falls back to 0.
     */
    private static final ImmutableMap EXCEPTION_SETUP_STEP_MAPPING;
    private int failureType;
    private int retries;
    public final Throwable originalThrowable;
    private final String encodedSetupParameters;
    private final String version;
    private final HashMap errorTasksMap;
    /**
     * Starts as the original throwable and is moved down the cause chain by handleException; after
     * construction it holds the level where the walk stopped.
     */
    public Throwable parsedThrowable;
    private String message;

    // Maps known exception types to their setup failure type.
    static {
        ImmutableMap$Builder builder = new ImmutableMap$Builder();
        builder.put(AccountException.class, 3);
        builder.put(AndroidIdMissingException.class, 3);
        builder.put(WhitelistWorkAccountHandlingFailure.class, 3);
        builder.put(JSONException.class, 4);
        builder.put(DpcSupportWorkEnvironmentException.class, 3);
        builder.put(PolicyUpdateException.class, 4);
        builder.put(ManagedProvisioningException.class, 3);
        builder.put(CloudDpsClientException.class, 1);
        builder.put(UserCancelledAddingAccountException.class, 6);
        builder.put(InvalidSetupActionException.class, 7);
        EXCEPTION_SETUP_STEP_MAPPING = builder.buildOrThrow();
    }

    /**
     * Unmapped classes and a null parsedThrowable both give 0. For example, a JSONException gives
     * 4, but a subclass of AccountException gives 0.
     */
    private final void determineSetupFailureType() {
        Throwable throwable = this.parsedThrowable;
        int type = throwable == null || !SetupStepException.EXCEPTION_SETUP_STEP_MAPPING.containsKey(throwable.getClass()) ? 0 : ((int)(((Integer)SetupStepException.EXCEPTION_SETUP_STEP_MAPPING.get(throwable.getClass()))));
        this.failureType = type;
    }

    /**
     * Recursive walk; the counter starts at 10 and the walk stops once it reaches 1, so at most
     * nine levels are unwrapped. For example, a RetryException with tries 3 wrapping a
     * JSONException gives retries 3 and records the RetryException class name. It then recurses
     * with 9, stops at the mapped JSONException and gives type 4.
     */
    private final void handleException(StringBuilder taskMessages, StringBuilder exceptionList, int counter) {
        Throwable currentThrowable = this.parsedThrowable;
        if(currentThrowable != null && counter > 1) {
            HashMap errorTasks = this.errorTasksMap;
            String errorKey = ApplicationsVisibilityChangedEvent.getThrowableString(currentThrowable);
            if(errorTasks != null && this.errorTasksMap.containsKey(errorKey)) {
                taskMessages.append(((String)this.errorTasksMap.get(errorKey)));
                taskMessages.append("\n");
            }
            Throwable cause;
            // A RetryException is unwrapped even when it has no cause; the next call then sees
            // null and classifies as 0.
            if(this.parsedThrowable instanceof RetryException) {
                this.retries = ((RetryException)this.parsedThrowable).tries + this.retries;
                exceptionList.append(this.parsedThrowable.getClass().getName());
                exceptionList.append("\n");
                cause = this.parsedThrowable.getCause();
                this.parsedThrowable = cause;
                this.handleException(taskMessages, exceptionList, counter - 1);
                return;
            }
            cause = this.parsedThrowable;
            // Stops at the first class in the table or at the end of the chain, so a mapped
            // wrapper hides its own causes.
            if(!SetupStepException.EXCEPTION_SETUP_STEP_MAPPING.containsKey(cause.getClass()) && this.parsedThrowable.getCause() != null) {
                exceptionList.append(this.parsedThrowable.getClass().getName());
                exceptionList.append("\n");
                cause = this.parsedThrowable.getCause();
                this.parsedThrowable = cause;
                this.handleException(taskMessages, exceptionList, counter - 1);
                return;
            }
            this.determineSetupFailureType();
            return;
        }
        this.determineSetupFailureType();
    }

    /**
     * Precedence is network failure (5), then the retry-status check (2), then any
     * CloudDpsClientException (1), then the type stored at construction. Whichever wins is also
     * written back to failureType, so later calls start from it.
     */
    public final int getFailureType() {
        if(ApplicationsVisibilityChangedEvent.isException(this, new ExceptionChecker() {
            @Override  // com.google.android.apps.work.clouddpc.arc.base.exception.ExceptionChecker
            public boolean check(Throwable throwable) {
                return throwable instanceof NetworkUtils.NetworkRecoveryFailedException || throwable instanceof NetworkUtils.NetworkCheckFailedException || throwable instanceof ConnectException;
            }
        })) {
            this.failureType = 5;
            return this.failureType;
        }
        if(ApplicationsVisibilityChangedEvent.isException(this, new ExceptionChecker() {
            @Override  // com.google.android.apps.work.clouddpc.arc.base.exception.ExceptionChecker
            public boolean check(Throwable throwable) {
                if(throwable instanceof CloudDpsClientException) {
                    return ServerConstants.STATUS_CODES_TO_RETRY.contains(0);
                }
                return false;
            }
        })) {
            this.failureType = 2;
            return this.failureType;
        }
        if(ApplicationsVisibilityChangedEvent.isException(this, new ExceptionChecker() {
            @Override  // com.google.android.apps.work.clouddpc.arc.base.exception.ExceptionChecker
            public boolean check(Throwable throwable) {
                return throwable instanceof CloudDpsClientException;
            }
        })) {
            this.failureType = 1;
            return this.failureType;
        }
        return this.failureType;
    }

    /**
     * Returns the text built in the constructor; super() was called without a message.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    public final void getServerErrorStatusCode() {
        if(this.originalThrowable instanceof CloudDpsClientException) {
            throw null;
        }
    }

    /**
     * Passes an empty version, so the "Version:" part is left out, and an empty task map, so no
     * task messages are added.
     */
    public SetupStepException(Throwable throwable, String encodedSetupParams) {
        this(throwable, encodedSetupParams, "", new HashMap());
    }
    public SetupStepException(Throwable originalException, String encodedSetupParameters, String version, HashMap errorTasksMap) {
        super();
        // Drops this wrapper's own frames; the diagnostic detail travels in the message and in the
        // cause set at the end.
        this.setStackTrace(new StackTraceElement[0]);
        this.retries = 0;
        this.originalThrowable = originalException;
        this.encodedSetupParameters = encodedSetupParameters;
        this.version = version;
        this.errorTasksMap = errorTasksMap;
        this.parsedThrowable = originalException;
        // With a non-empty version V and parameters P, the result reads "Setup failed. Version: V
        // P Retries: n", then a newline, the task lines and the skipped class names. The retries
        // part appears only when n > 0.
        StringBuilder messageBuilder = new StringBuilder("Setup failed. ");
        if(version != null && !version.isEmpty()) {
            messageBuilder.append("Version: ");
            messageBuilder.append(version);
            messageBuilder.append(" ");
        }
        messageBuilder.append(encodedSetupParameters);
        messageBuilder.append(" ");
        StringBuilder taskMessages = new StringBuilder();
        StringBuilder exceptionListBuilder = new StringBuilder();
        // Must run before the message is assembled, because it fills retries, taskMessages and the
        // exception list, and moves parsedThrowable.
        this.handleException(taskMessages, exceptionListBuilder, 10);
        if(this.retries > 0) {
            messageBuilder.append("Retries: ");
            messageBuilder.append(this.retries);
        }

        messageBuilder.append("\n");
        messageBuilder.append(taskMessages);
        messageBuilder.append(exceptionListBuilder);
        this.message = messageBuilder.toString();
        // The cause is the deepest throwable reached, not originalThrowable. This is allowed once
        // here because super() set no cause; a null parsedThrowable is also accepted.
        this.initCause(this.parsedThrowable);
    }

}
