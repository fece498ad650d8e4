/*
 * Packs three unrelated deferred tasks behind one Supplier, chosen by the variant number. Each
 * constructor maps its arguments onto the same four Object slots, so what a slot holds depends on
 * which constructor was used. Variant 0 builds a RetryingFuture from a ProducerFutureHelperImpl's
 * supplier, strategy, predicate and clock. Variant 1 runs the initial app installs under a
 * timeout, catches any failure, and then hands the apps to uninstall to a follow-up step. Any
 * other variant adds an account whose type is chosen from a mode string. Nothing runs until get()
 * is called, and each call starts a new task.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl;

import android.content.Context;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.auth.token.Token;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PlaySyncProducer;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyAsyncFunction;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryStrategy;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture;
import com.google.android.apps.work.clouddpc.arc.setup.ArcAccountProducerModule;
import com.google.common.base.Predicate;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.taskgraph.taskrunner.impl.SchedulerImpl;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Variant 0 builds a retrying future, variant 1 triggers the initial app installs,
 * any other variant adds the ARC account.
 */
public final class ProducerFutureHelperSupplier implements Supplier {
    /**
     * Picks the get() branch; the constructor used must match it, or the casts in get() throw
     * ClassCastException.
     */
    private final int variant;
    public final Object target;
    public final Object worker;
    public final Object input;
    public final Object extra;

    /**
     * Used for variant 1: target is the context, worker the PlaySyncHelper, input the scheduler
     * and extra the executor service.
     */
    public ProducerFutureHelperSupplier(final Context context, final PlaySyncHelper playSyncHelper, final SchedulerImpl scheduler, final ListeningExecutorService executorService, final int variant) {
        this.variant = variant;
        this.target = context;
        this.worker = playSyncHelper;
        this.input = scheduler;
        this.extra = executorService;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Each call builds a new RetryingFuture, so every get() restarts the whole retry
                // sequence with the direct executor.
                return new RetryingFuture((Supplier) this.input, (RetryStrategy) this.worker, (Predicate) this.extra, DirectExecutor.INSTANCE, ((ProducerFutureHelperImpl) this.target).clock);
            case 1:
                final Context context = (Context) this.target;
                PolicyProducerModule.logger.i("Triggering initial app installs");
                // The uninstall set is read before any install starts and handed unchanged to the
                // step after the installs.
                final Set appsToUninstall = ViewCompat$Api23Impl.getAppsToUninstall(context);
                final PlaySyncHelper playSyncHelper = (PlaySyncHelper) this.worker;
                final ListeningExecutorService listeningExecutorService = (ListeningExecutorService) this.extra;
                final Set appsToInstall = playSyncHelper.getAppsToInstall();
                final PlaySyncProducer installTask = new PlaySyncProducer(playSyncHelper, listeningExecutorService, appsToInstall);
                final long timeoutMillis = PolicyProducerModule.INITIAL_SETUP_APP_INSTALL_TIMEOUT.toMillis();
                // Runs the install task under the scheduler's timeout. Any Throwable from it,
                // including a timeout, is caught by the fallback lambda. The uninstall step then
                // runs on the executor service in either case.
                return AbstractTransformFuture.createAsync(AbstractCatchingFuture.create(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(((SchedulerImpl) this.input).timeout(installTask, timeoutMillis, TimeUnit.MILLISECONDS)), Throwable.class, new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(5), listeningExecutorService), new PolicyAsyncFunction(playSyncHelper, appsToUninstall, 0), listeningExecutorService);
            default:
                final MainThreadSupport$AndroidHandlerMainThreadSupport logger = ArcAccountProducerModule.logger;
                final String asAccountType;
                // Only the exact string "arc_kiosk" selects "com.google.work"; any other mode,
                // including null, gives "com.google". That type also turns on the setup-wizard
                // flag in ProducerFutureHelperCallable.
                if (true == "arc_kiosk".equals(this.input)) {
                    asAccountType = "com.google.work";
                }
                else {
                    asAccountType = "com.google";
                }
                final Token token = (Token) this.target;
                final String token2 = token.token;
                final SchedulerImpl scheduler = (SchedulerImpl) this.extra;
                return ((AccountUtil) this.worker).addArcAccount(asAccountType, token2, scheduler);
        }
    }

    /**
     * Used for the account branch: worker is the AccountUtil, input the mode string, target the
     * Token and extra the scheduler.
     */
    public ProducerFutureHelperSupplier(final AccountUtil accountUtil, final String mode, final Token token, final SchedulerImpl scheduler, final int variant) {
        this.variant = variant;
        this.worker = accountUtil;
        this.input = mode;
        this.target = token;
        this.extra = scheduler;
    }

    /**
     * Used for variant 0: target is the helper whose clock is read, input the supplier to retry,
     * worker the strategy and extra the predicate.
     */
    public ProducerFutureHelperSupplier(final ProducerFutureHelperImpl helper, final Supplier supplier, final RetryStrategy strategy, final Predicate predicate, final int variant) {
        this.variant = variant;
        this.target = helper;
        this.input = supplier;
        this.worker = strategy;
        this.extra = predicate;
    }
}
