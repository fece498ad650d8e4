/*
 * Serves as one provider class for many unrelated bindings. The switchingField chosen at
 * construction selects what get builds, and contextProvider is cast to whatever provider type that
 * branch expects. Most branches wrap the application Context in a scheduler, database, resolver or
 * component name. Others build executors from the executor factory or read a counter. Every branch
 * except the last builds a new object on each call.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;
import androidx.core.view.ViewCompat$Api30Impl;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.work.clouddpc.arc.base.integ.gsf.OverrideGservices;
import com.google.android.apps.work.clouddpc.arc.base.jobs.compat.impl.CloudDpcJobSchedulerCompatImpl;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantDatabase;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PrivateKeyResolver;
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.CollectorFactory_Factory;
import com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl.ReportingManagerImpl;
import com.google.android.apps.work.clouddpc.arc.base.timers.impl.TransactionTimer;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.CloudDpcThreadPoolExecutor;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl.CloudDpcExecutorsImpl_Factory;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.android.apps.work.clouddpc.arc.reporting.MojoEnterpriseReportingService;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.personalization.footprints.facs.internal.InMemoryGmsCoreFacsCacheFactory$Deps;
import com.google.android.libraries.phenotype.client.lockdown.FlagExemptionsReader;
import com.google.common.util.concurrent.MoreExecutors$ScheduledListeningDecorator;
import com.google.protobuf.MapEntryLite$Metadata;
import com.google.taskgraph.api.TaskGraphDependenciesModule_TaskGraphIdentityFactory;
import com.google.taskgraph.logging.TaskGraphLoggerAdapter;

import dagger.internal.Factory;

import java.security.SecureRandom;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class CloudDpcJobSchedulerImpl_Factory implements Factory {
    /**
     * Selects the branch in get. It must match the kind of provider passed in, since a mismatch
     * fails with ClassCastException at the cast.
     */
    private final int switchingField;
    private final Provider contextProvider;

    public CloudDpcJobSchedulerImpl_Factory(Provider contextProvider, int switchingField) {
        this.switchingField = switchingField;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (switchingField) {
            case 0:
                // Case 0 supplies the job scheduler implementation, built from the provided
                // Context.
                return new CloudDpcJobSchedulerImpl(((ApplicationModule_ProvideContextFactory) this.contextProvider).get());
            case 1:
                return new OverrideGservices(((ApplicationModule_ProvideContextFactory) this.contextProvider).get());
            case 2:
                return new CloudDpcJobSchedulerCompatImpl(((ApplicationModule_ProvideContextFactory) this.contextProvider).get());
            case 3:
                // Builds the KeyGrantDatabase stored under the name key_grant_database; the
                // getClass call on the next line throws NullPointerException if build returned
                // null.
                KeyGrantDatabase keyGrantDatabase = (KeyGrantDatabase) ViewCompat$Api28Impl.databaseBuilder(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), KeyGrantDatabase.class, "key_grant_database").build();
                keyGrantDatabase.getClass();
                return keyGrantDatabase;
            case 4:
                // Each resolver gets its own new SecureRandom.
                return new PrivateKeyResolver(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), new SecureRandom());
            case 5:
                // The provider's value is fetched but unused, and the adapter is built with null.
                ViewCompat$Api30Impl api30Impl = (ViewCompat$Api30Impl) this.contextProvider.get();
                return new TaskGraphLoggerAdapter(null);
            case 6:
                return new ReportingManagerImpl(((CollectorFactory_Factory) this.contextProvider).get());
            case 7:
                return new TransactionTimer((MojoEnterpriseReportingService) this.contextProvider.get(), "ManagedProvisioning");
            case 8:
                return new MainThreadSupport$AndroidHandlerMainThreadSupport(this.contextProvider);
            case 9:
                return new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) ((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (byte[]) null);
            case 10:
                FlagExemptionsReader reader = ((CloudDpcExecutorsImpl_Factory) this.contextProvider).get();
                // Core size 0, an unbounded maximum, a 60-second keep-alive and a
                // SynchronousQueue, which holds no tasks, mirror the shape of a cached thread
                // pool. The pool is then wrapped as a listening executor.
                return GoogleSignatureVerifier.listeningDecorator(new CloudDpcThreadPoolExecutor(0,
                        Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(),
                        reader.doFlagLockdownRuntimeValidations));
            case 11:
                // Cases 11 and 12 build identical single-thread listening executors, a separate
                // instance on each call.
                return ((CloudDpcExecutorsImpl_Factory) this.contextProvider).get().newSingleThreadListeningExecutorService();
            case 12:
                return ((CloudDpcExecutorsImpl_Factory) this.contextProvider).get().newSingleThreadListeningExecutorService();
            case 13:
                // Case 13 wraps a single-thread scheduled executor as a listening one, with
                // getClass as a null check; case 14 returns the executor unwrapped.
                MoreExecutors$ScheduledListeningDecorator listeningDecorator = GoogleSignatureVerifier.listeningDecorator$ar$class_merging(((CloudDpcExecutorsImpl_Factory) this.contextProvider).get().newSingleThreadScheduledExecutorService());
                listeningDecorator.getClass();
                return listeningDecorator;
            case 14:
                return ((CloudDpcExecutorsImpl_Factory) this.contextProvider).get().newSingleThreadScheduledExecutorService();
            case 15:
                // The provider value is fetched but unused.
                ViewCompat$Api20Impl api20Impl = (ViewCompat$Api20Impl) this.contextProvider.get();
                return new ViewCompat$Api23Impl();
            case 16:
                Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).get();
                ViewCompat$Api30Impl viewCompat$Api30Impl = new ViewCompat$Api30Impl(null);
                ViewCompat$Api30Impl viewCompat$Api30Impl2 = new ViewCompat$Api30Impl(null);
                Context applicationContext = context.getApplicationContext();
                // Rejects a Context without an application context before anything is built from
                // it.
                if (applicationContext == null) {
                    throw new NullPointerException("Null context");
                }
                Context context2 = ViewCompat$Api30Impl.getContext$ar$objectUnboxing$ar$ds(applicationContext);
                MainThreadSupport$AndroidHandlerMainThreadSupport mainThreadSupport$AndroidHandlerMainThreadSupport = new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) context2);
                Context context3 = ViewCompat$Api30Impl.getContext$ar$objectUnboxing$ar$ds(applicationContext);
                // Two separate ViewCompat$Api30Impl instances and two
                // MainThreadSupport$AndroidHandlerMainThreadSupport objects, each from its own
                // context lookup, go into the dependencies under the name common.
                return new MapEntryLite$Metadata(new InMemoryGmsCoreFacsCacheFactory$Deps(applicationContext, "common", viewCompat$Api30Impl2, new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) context3), viewCompat$Api30Impl, mainThreadSupport$AndroidHandlerMainThreadSupport));
            case 17:
                // Names ArcDeviceAdminReceiver as a component in the package of the provided
                // Context.
                return new ComponentName(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (Class<?>) ArcDeviceAdminReceiver.class);
            case 18:
                // Cases 9 and 18 build the same kind of object from the Context with the same
                // constructor.
                return new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) ((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (byte[]) null);
            case 19:
                return new MainThreadSupport$AndroidHandlerMainThreadSupport(((ApplicationModule_ProvideContextFactory) this.contextProvider).get(), (byte[]) null, (byte[]) null, (char[]) null);
            // Any other switchingField returns the componentId counter's value before incrementing
            // it, so successive calls yield successive ids, such as 5 and then 6.
            default:
                return ((TaskGraphDependenciesModule_TaskGraphIdentityFactory) this.contextProvider).get().componentId
                        .getAndIncrement();
        }
    }
}
