/*
 * Builds and caches one policy updater for ARC token keys. The constructor only stores its
 * collaborators. On the first call with a valid key, create pulls the applicator's dependencies
 * out of the injected queue object and wraps them in an ArcPolicyApplicator. It hands that
 * applicator, with the stored collaborators, to a PolicyUpdaterImpl. Later calls return the same
 * instance, so all callers share one updater.
 */
package com.google.android.apps.work.clouddpc.arc.policy;

import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.CloudDpcJobSchedulerCompat;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceUtils_Factory;
import com.google.android.apps.work.clouddpc.arc.base.policy.impl.PolicyUpdaterImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.puller.PolicyPuller;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.AbstractMapFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.scheduling.WorkQueue;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcPolicyUpdaterFactoryImpl {
    private final ViewCompat$Api20Impl clock;
    private final Context context;
    private final WorkQueue queue;
    private final ListeningExecutorService executorService;
    private final DevicePolicyManagerHelper devicePolicyManagerHelper;
    private final GservicesLoader loader;
    private final PolicyPuller policyPuller;
    /**
     * Set lazily by create and never reset; guarded by the instance lock that create holds.
     */
    private PolicyUpdater policyUpdater;

    public ArcPolicyUpdaterFactoryImpl(PolicyPuller policyPuller,
                                       WorkQueue queue,
                                       Context context,
                                       ListeningExecutorService executorService,
                                       DevicePolicyManagerHelper devicePolicyManagerHelper,
                                       GservicesLoader loader,
                                       ViewCompat$Api20Impl clock) {
        this.policyPuller = policyPuller;
        this.queue = queue;
        this.context = context;
        this.executorService = executorService;
        this.devicePolicyManagerHelper = devicePolicyManagerHelper;
        this.loader = loader;
        this.clock = clock;
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two updaters.
     * Once an updater exists, a later valid key is only checked for membership. The returned
     * updater still carries the first key: create("a") then create("b") both yield the updater
     * built with "a".
     */
    public final synchronized PolicyUpdater create(String tokenKey) {
        // A key outside the allowed set gets null rather than an exception, and the cached updater
        // is left untouched, so callers must handle null.
        if (!AppPreferences.VALID_ARC_TOKEN_KEYS.contains(tokenKey)) {
            return null;
        }
        if (this.policyUpdater == null) {
            Object unusedLogger = PolicyUpdaterImpl.logger;
            Object unusedPolicies = ArcPolicyApplicator.ARC_REGISTERED_POLICIES;
            // Each dependency is read from a field of the queue object and cast to the type the
            // applicator expects; a field holding a different type fails here with
            // ClassCastException.
            Context applicationContext =
                    ((ApplicationModule_ProvideContextFactory) this.queue.WorkQueue$ar$consumerIndex).get();
            Map contributingMap = ((AbstractMapFactory) this.queue.WorkQueue$ar$lastScheduledTask).contributingMap;
            // These null checks throw before anything is cached, so a failed first call leaves
            // policyUpdater null and the next call tries again.
            Objects.requireNonNull(contributingMap);
            MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport =
                    (MainThreadSupport$AndroidHandlerMainThreadSupport) ((Provider) this.queue.WorkQueue$ar$blockingTasksInBuffer).get();
            Objects.requireNonNull(mainThreadSupport);
            CloudDpcJobSchedulerCompat jobSchedulerCompat =
                    (CloudDpcJobSchedulerCompat) ((Provider) this.queue.WorkQueue$ar$producerIndex).get();
            Objects.requireNonNull(jobSchedulerCompat);
            ((ComplianceUtils_Factory) this.queue.WorkQueue$ar$buffer).get();
            // The same key goes both to the updater and to its applicator.
            Objects.requireNonNull(tokenKey);
            this.policyUpdater = new PolicyUpdaterImpl(
                    this.context,
                    this.policyPuller,
                    this.executorService,
                    this.devicePolicyManagerHelper,
                    this.loader,
                    this.clock,
                    tokenKey,
                    new ArcPolicyApplicator(
                            applicationContext,
                            contributingMap,
                            mainThreadSupport,
                            jobSchedulerCompat,
                            tokenKey));
        }
        return this.policyUpdater;
    }
}
