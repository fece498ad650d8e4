/*
 * Applies a set of cloud policy keys, one at a time. Each key is looked up in a map of handler
 * providers, and the keys are ordered so that permissionGrants runs first, then applications, then
 * all other keys. Each handler gets the key's value from the applied-policies JSON. Failures go
 * into the shared bulkPolicyException: failures thrown by handlers, keys with no handler, and keys
 * missing from the JSON. These are then logged and turned into NonComplianceDetail protos, which
 * processPolicies returns. Subclasses supply isTokenKeySupported and the pre- and post-processing
 * hooks, which processPolicies calls before ordering and after the result is built.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.base;

import _COROUTINE._BOUNDARY;

import android.content.Context;
import android.util.Pair;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceUtils;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.BulkPolicyException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerException$Builder;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.PolicyHandlerResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.MinMaxPriorityQueue;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$PolicyValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePolicyApplicator {

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
        new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"BasePolicyApplicator"});

    // Priority handlers are processed first in specific order.
    public static final ImmutableList TOP_PRIORITY = ImmutableList.of(
        "permissionGrants",
        "applications");

    // Least priority handlers are processed after all other handlers.
    public static final ImmutableList LEAST_PRIORITY = ImmutableList.of();

    /**
     * Maps a policy key to a Provider whose get() yields that key's PolicyHandler; a key absent
     * here is recorded as UNSUPPORTED when its value differs from the default.
     */
    private final Map policyHandlers;
    /**
     * Cleared at the start of each summary pass and set once the first failure caused by a
     * SecurityException is passed to the logger, so later ones in the same pass are skipped.
     */
    private boolean securityExceptionReported;

    /**
     * Created once in the constructor and filled by processPolicies with one
     * PolicyHandlerException per failure; each entry becomes one NonComplianceDetail in the
     * returned list.
     */
    public final BulkPolicyException bulkPolicyException;
    public final Context context;
    public final String tokenKey;
    public final CloudDpcJobSchedulerCompat schedulerCompat;

    /**
     * The constructor calls this before assigning any field, so an implementation should depend
     * only on its argument, not on instance state.
     */
    protected abstract boolean isTokenKeySupported(String tokenKey);

    /**
     * Runs as the last step of processPolicies, after the non-compliance list is built, with the
     * same key set.
     */
    protected void postProcessingPolicy(Set<String> allPolicyKeys) {
        throw null;
    }

    /**
     * Runs first in processPolicies, before keys are ordered or any handler is invoked.
     */
    protected void preProcessingPolicy(Set<String> allPolicyKeys, JSONObject policies) {
        throw null;
    }

    public BasePolicyApplicator(Context context, Map policyHandlers,
        String tokenKey, CloudDpcJobSchedulerCompat schedulerCompat) {
        // The token key check happens before any assignment; the message embeds the rejected key.
        EdgeEffectCompat$Api31Impl.checkArgument(isTokenKeySupported(tokenKey), "Unsupported token key [%s] is used",
            tokenKey);
        this.context = context;
        this.policyHandlers = policyHandlers;
        this.tokenKey = tokenKey;
        this.schedulerCompat = schedulerCompat;

        this.bulkPolicyException = new BulkPolicyException();
    }

    /**
     * Acts only when the failure's cause is a JSONException: it builds a new Throwable naming the
     * key, e.g. "JSON exception when applying cameraDisabled", gives it the cause's stack trace
     * and passes it to logger.f; other failures are ignored here.
     */
    private static void reportIfJsonException(PolicyHandlerException exception) {
        if (!(exception.getCause() instanceof JSONException)) {
            return;
        }
        Throwable cause = exception.getCause();
        Throwable report = new Throwable(
            "JSON exception when applying ".concat(String.valueOf(exception.policyHandlerResult.policyKey)));
        report.setStackTrace(cause.getStackTrace());
        logger.f(report);
    }

    /**
     * Returns one NonComplianceDetail per collected failure, in collection order; an empty list
     * means no failure was recorded. A key missing from appliedPolicies is caught per key rather
     * than thrown.
     */
    public final List processPolicies(Set cloudPolicies, JSONObject appliedPolicies) throws JSONException {
        preProcessingPolicy(cloudPolicies, appliedPolicies);

        // Sort the handlers per priority lists, they have priority over others.
        Comparator<Pair<String, Integer>> byPriority = new Comparator<Pair<String, Integer>>() {
            @Override
            public int compare(Pair<String, Integer> apqFirst, Pair<String, Integer> apqSecond) {
                return apqFirst.second.compareTo(apqSecond.second);
            }
        };
        // Polled smallest priority first; keys sharing a priority get no relative order from this
        // comparator.
        MinMaxPriorityQueue<Pair<String, Integer>> queue =
            MinMaxPriorityQueue.orderedBy(byPriority).expectedSize(cloudPolicies.size()).create();
        int topPrioritySize = TOP_PRIORITY.size();
        // Trace for {cameraDisabled, applications, permissionGrants}: permissionGrants gets 0,
        // applications 1, cameraDisabled topPrioritySize = 2. A LEAST_PRIORITY key would get its
        // index + 3 and sort after everything, but that list is empty.
        for (Object cloudPolicy : cloudPolicies) {
            String key = (String) cloudPolicy;
            int priority;
            if (TOP_PRIORITY.contains(key)) {
                priority = TOP_PRIORITY.indexOf(key);
            } else {
                priority = LEAST_PRIORITY.contains(key)
                    ? LEAST_PRIORITY.indexOf(key) + (topPrioritySize + 1) : topPrioritySize;
            }
            queue.add(new Pair<>(key, priority));
        }
        // Now process the keys in priority order. Keys missing from the priority lists come after the
        // top priority keys and before the least priority keys.
        List priorityHandlers = new ArrayList();
        // Draining by poll gives keys in ascending priority, e.g. permissionGrants, applications,
        // cameraDisabled.
        while (queue.peek() != null) {
            priorityHandlers.add(queue.poll().first);
        }

        // Default value per policy key, used only to decide whether a failure is worth recording;
        // nothing here is applied.
        String defaultPolicies =
            "{\n" +
            "  \"permissionGrants\": [],\n" +
            "  \"screenCaptureDisabled\": false,\n" +
            "  \"cameraDisabled\": false,\n" +
            "  \"defaultPermissionPolicy\": \"PERMISSION_POLICY_UNSPECIFIED\",\n" +
            "  \"caCerts\": [],\n" +
            "  \"mountPhysicalMediaDisabled\": false,\n" +
            "  \"modifyAccountsDisabled\": false,\n" +
            "  \"statusReportingSettings\": {\n" +
            "    \"applicationReportsEnabled\": false,\n" +
            "    \"softwareInfoEnabled\": false,\n" +
            "    \"profileSettingsEnabled\": false,\n" +
            "    \"droidGuardInfoEnabled\": false\n" +
            "  },\n" +
            "  \"installUnknownSourcesDisabled\": true,\n" +
            "  \"shortSupportMessage\": {\n" +
            "    \"localizedMessages\": {},\n" +
            "    \"defaultMessage\": \"\"\n" +
            "  },\n" +
            "  \"credentialsConfigDisabled\": false,\n" +
            "  \"vpnConfigDisabled\": false,\n" +
            "  \"wifiConfigDisabled\": false,\n" +
            "  \"debuggingFeaturesDisabled\": true,\n" +
            "  \"shareLocationDisabled\": false,\n" +
            "  \"unmuteMicrophoneDisabled\": false,\n" +
            "  \"enabledSystemAppPackageNames\": [],\n" +
            "  \"enabledSystemAppIntents\": [],\n" +
            "  \"setWallpaperDisabled\": false,\n" +
            "  \"choosePrivateKeyRules\": [],\n" +
            "  \"alwaysOnVpnPackage\": {\n" +
            "    \"packageName\": \"\",\n" +
            "    \"lockdownEnabled\": false\n" +
            "  },\n" +
            "  \"blockApplicationsEnabled\": false,\n" +
            "  \"permittedAccessibilityServices\": {\n" +
            "    \"enabled\": false,\n" +
            "    \"packageNames\": []\n" +
            "  },\n" +
            "  \"privateKeySelectionEnabled\": false,\n" +
            "  \"printingDisabled\": false,\n" +
            "  \"applications\": [],\n" +
            "  \"playStoreMode\": \"PLAY_STORE_MODE_UNSPECIFIED\",\n" +
            "  \"requiredKeyPairs\": []\n" +
            "}\n";

        JSONObject defaultAppliedPolicies = new JSONObject(defaultPolicies);
        for (Iterator it = priorityHandlers.iterator(); it.hasNext();) {
            final String priorityKey = (String) it.next();
            try {
                // JSONObject.get throws JSONException when the key is absent, which reaches the
                // outer catch and is recorded as INVALID_VALUE whatever policyChanged would have
                // been.
                Object newValue = appliedPolicies.get(priorityKey);

                // Failures are only reported for policies whose value differs from the default.
                Object oldValue = defaultAppliedPolicies.opt(priorityKey);
                boolean policyChanged = true;
                // Compared by string form: cameraDisabled=false matches the default "false", so
                // its failures are dropped, while cameraDisabled=true or a key with no default
                // (oldValue null) counts as changed.
                if (newValue != null && oldValue != null && newValue.toString().equals(oldValue.toString())) {
                    policyChanged = false;
                }

                Provider policyHandlerProvider = (Provider) policyHandlers.get(priorityKey);
                if (policyHandlerProvider == null) {
                    logger.d(_BOUNDARY._BOUNDARY$ar$MethodOutlining$dc56d17a_3(priorityKey, "No registered handler for key "));
                    if (policyChanged) {
                        PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
                        builder.setPolicyKey(priorityKey);
                        builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.UNSUPPORTED);
                        builder.message = "No registered handler";
                        bulkPolicyException.add(builder.build());
                    }
                } else {
                    // Each key gets a fresh get() from its provider, and the handler receives the
                    // JSON value as stored, such as a Boolean, JSONArray or JSONObject.
                    PolicyHandler policyHandler = (PolicyHandler) policyHandlerProvider.get();
                    try {
                        policyHandler.apply(priorityKey, newValue);
                    } catch (PolicyHandlerException | SecurityException exception) {
                        PolicyHandlerException handlerException;
                        // A SecurityException is not a PolicyHandlerException, so it is wrapped
                        // with reason UNKNOWN and itself as throwable; the summary loop below
                        // treats these specially.
                        if (exception instanceof SecurityException) {
                            PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
                            builder.setPolicyKey(priorityKey);
                            builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN);
                            builder.throwable = exception;
                            handlerException = builder.build();
                        } else {
                            handlerException = (PolicyHandlerException) exception;
                            // The JSON check runs even for unchanged values; only adding to the
                            // bulk list depends on policyChanged.
                            reportIfJsonException(handlerException);
                        }
                        if (policyChanged) {
                            bulkPolicyException.add(handlerException);
                        }
                    } catch (BulkPolicyException bulk) {
                        // A handler can fail several items at once; each is checked for a JSON
                        // cause, and all are added only if the policy changed.
                        for (int i = 0; i < bulk.getExceptions().size(); i++) {
                            reportIfJsonException((PolicyHandlerException) bulk.getExceptions().get(i));
                        }
                        if (policyChanged) {
                            for (int i = 0; i < bulk.getExceptions().size(); i++) {
                                bulkPolicyException.add((PolicyHandlerException) bulk.getExceptions().get(i));
                            }
                        }
                    }
                }
            } catch (JSONException jex) {
                // Recorded unconditionally, unlike handler failures, which depend on
                // policyChanged.
                logger.e("Unknown key ".concat(String.valueOf(priorityKey)), jex);
                PolicyHandlerException$Builder builder = new PolicyHandlerException$Builder();
                builder.setPolicyKey(priorityKey);
                builder.setNonComplianceReason(CloudDps$NonComplianceDetail$NonComplianceReason.INVALID_VALUE);
                builder.throwable = jex;
                builder.message = "Unknown key.";
                bulkPolicyException.add(builder.build());
            }
        }
        // Reset per call so the first SecurityException of this pass is passed on even if an
        // earlier call passed one.
        securityExceptionReported = false;
        for (Iterator it = bulkPolicyException.iterator(); it.hasNext();) {
            PolicyHandlerException exception = (PolicyHandlerException) it.next();
            String policyKey = exception.policyHandlerResult.policyKey;
            logger.d((new StringBuilder("FAILED applying policy ")).append(policyKey).append(" reason:'").append(exception.getMessage()).append("' (").append(exception.policyHandlerResult.nonComplianceReason).append(")").toString());

            // Only UNKNOWN failures go to logger.f; among them, those caused by a
            // SecurityException go only once per pass, the rest every time.
            if (exception.policyHandlerResult.nonComplianceReason ==
                CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN) {
                // Only the first security exception is reported.
                if (exception.getCause() instanceof SecurityException) {
                    if (securityExceptionReported) {
                        continue;
                    }
                    securityExceptionReported = true;
                }
                logger.f(exception);
            }
        }

        // Converts each collected failure, in order, into a NonComplianceDetail.
        ArrayList result = new ArrayList();
        for (int i = 0; i < bulkPolicyException.getExceptions().size(); i++) {
            PolicyHandlerResult handler =
                ((PolicyHandlerException) bulkPolicyException.getExceptions().get(i)).policyHandlerResult;

            // Starts from the default instance; every write below first calls copyOnWriteInternal
            // when the builder's instance isn't mutable, so the shared default instance is never
            // modified.
            GeneratedMessageLite$Builder nonComplianceDetail =
                CloudDps$NonComplianceDetail.DEFAULT_INSTANCE.createBuilder();

            if (handler.policyKey != null) {
                String value = handler.policyKey;
                if (!nonComplianceDetail.instance.isMutable()) {
                    nonComplianceDetail.copyOnWriteInternal();
                }
                CloudDps$NonComplianceDetail detail = (CloudDps$NonComplianceDetail) nonComplianceDetail.instance;
                // Presence bits: 1 marks settingName_, 2 the reason, 4 packageName_, 0x10
                // currentValue_, 0x20 ignoredByPolicyEnforcementRules_.
                detail.bitField0_ |= 1;
                detail.settingName_ = value;
            }
            if (handler.nonComplianceReason != null) {
                CloudDps$NonComplianceDetail$NonComplianceReason value =
                    handler.nonComplianceReason;
                if (!nonComplianceDetail.instance.isMutable())
                    nonComplianceDetail.copyOnWriteInternal();
                CloudDps$NonComplianceDetail detail = (CloudDps$NonComplianceDetail) nonComplianceDetail.instance;
                detail.nonComplianceReason_ = value.value;
                detail.bitField0_ |= 2;
            }
            if (handler.packageName != null) {
                String packageName = handler.packageName;
                if (!nonComplianceDetail.instance.isMutable())
                    nonComplianceDetail.copyOnWriteInternal();
                CloudDps$NonComplianceDetail detail = (CloudDps$NonComplianceDetail) nonComplianceDetail.instance;
                detail.bitField0_ |= 4;
                detail.packageName_ = packageName;
            }
            // A null parse result leaves currentValue unset and its bit clear.
            CloudDps$PolicyValue policyValue = ComplianceUtils.parsePolicyValue(
                handler.currentPolicyValue);
            if (policyValue != null) {
                if (!nonComplianceDetail.instance.isMutable())
                    nonComplianceDetail.copyOnWriteInternal();
                CloudDps$NonComplianceDetail detail = (CloudDps$NonComplianceDetail) nonComplianceDetail.instance;
                detail.currentValue_ = policyValue;
                detail.bitField0_ |= 0x10;
            }
            if (!nonComplianceDetail.instance.isMutable())
                nonComplianceDetail.copyOnWriteInternal();
            CloudDps$NonComplianceDetail detail = (CloudDps$NonComplianceDetail) nonComplianceDetail.instance;
            // Always set, explicitly false, so every detail carries this field even when the
            // optional fields above are absent.
            detail.bitField0_ |= 0x20;
            detail.ignoredByPolicyEnforcementRules_ = false;
            result.add((CloudDps$NonComplianceDetail) nonComplianceDetail.build());
        }

        // Runs after the result list is complete, so it cannot alter the returned details.
        postProcessingPolicy(cloudPolicies);
        return result;
    }
}
