/*
 * A Supplier whose get runs one of several unrelated bodies, chosen by the switching_field index
 * given at construction, with capturedObject cast to whatever that index expects. Index 0 builds
 * one graduation attempt for ArcUnicornGraduationJob. Indices 4 to 9 together assemble a
 * PhenotypeContext: index 4 creates nested instances of this class for the client, process reaper,
 * storage and GMS Core application info. Index 11 reads storage info through the Phenotype client
 * and passes the result to ArcUnicornGraduationJob$$ExternalSyntheticLambda2 index 9. A captured
 * object of the wrong type fails with ClassCastException only when get runs, not at construction.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle$Event$Companion;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture$$ExternalSyntheticLambda3;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.TaskApiCall$Builder;
import com.google.android.gms.phenotype.Features;
import com.google.android.gms.phenotype.PhenotypeClient;
import com.google.android.gms.phenotype.PhenotypeClient$$ExternalSyntheticLambda22;
import com.google.android.libraries.phenotype.client.HermeticFileOverridesReader$CachingReader;
import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.android.libraries.phenotype.client.PhenotypeContext$Builder;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.api.PhenotypeRuntimeException;
import com.google.android.libraries.phenotype.client.stable.PhenotypeProcessReaper;
import com.google.android.libraries.phenotype.client.stable.StorageInfoHandler;
import com.google.android.libraries.phenotype.client.stable.StorageInfoHandler$$ExternalSyntheticLambda6;
import com.google.android.libraries.storage.file.backends.AndroidFileBackend;
import com.google.android.libraries.storage.file.backends.JavaFileBackend;
import com.google.android.libraries.storage.file.spi.Backend;
import com.google.common.base.Absent;
import com.google.common.base.Optional;
import com.google.common.base.Present;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors$ScheduledListeningDecorator;

import j$.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcUnicornGraduationJob$$ExternalSyntheticLambda1 implements Supplier {
    /**
     * The object the chosen body works on. Its required type depends on switching_field.
     */
    public final Object capturedObject;
    /**
     * Selects the body in get. Values 0 to 11 are handled explicitly; any other value falls
     * through to the scheduling branch at the end.
     */
    private final int switching_field;

    public ArcUnicornGraduationJob$$ExternalSyntheticLambda1(Object capturedType, int switchingField) {
        this.switching_field = switchingField;
        this.capturedObject = capturedType;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.switching_field;
        if (i == 0) {
            ArcUnicornGraduationJob arcUnicornGraduationJob = (ArcUnicornGraduationJob) this.capturedObject;
            // Device owners fetch policy from the server with fromServer(false), using the stored
            // token key. Any other app skips the fetch and takes the future from
            // GoogleSignatureVerifier.immediateFuture(null). Either way, createAsync chains the
            // result into DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1 index 2 on the
            // job's executor. Each call of get builds a new chain rather than reusing an earlier
            // one.
            return AbstractTransformFuture.createAsync(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(!arcUnicornGraduationJob.devicePolicyManagerHelper.isDeviceOwnerApp() ? GoogleSignatureVerifier.immediateFuture(null) : arcUnicornGraduationJob.policyUpdaterFactory.create(AppPreferences.getTokenKey(arcUnicornGraduationJob.context)).fromServer(false)), new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(arcUnicornGraduationJob, 2), arcUnicornGraduationJob.executor);
        } else if (i == 1) {
            Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
            // Requests a server policy fetch with fromServer(true), unlike the graduation attempt,
            // which passes false.
            return ((PolicyUpdater) this.capturedObject).fromServer(true);
        } else if (i == 2) {
            return ((DeviceConfigurationProxyImpl) this.capturedObject).configureForUnicornUse();
        } else {
            if (i == 3) {
                // Builds a new instance from the captured object's looper field, cast to Context.
                return new MainThreadSupport$AndroidHandlerMainThreadSupport((Context) ((MainThreadSupport$AndroidHandlerMainThreadSupport) this.capturedObject).MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper, (byte[]) null, (byte[]) null, (byte[]) null);
            }
            if (i == 4) {
                // Builds a PhenotypeContext from the captured Context. Only builder fields that
                // are still null get a default, so values already present are kept.
                PhenotypeContext$Builder builder = new PhenotypeContext$Builder();
                builder.context = (Context) this.capturedObject;
                Context context = builder.context;
                if (context != null) {
                    if (builder.executorProvider == null) {
                        builder.executorProvider = PhenotypeContext.EXECUTOR;
                    }
                    if (builder.clientProvider == null) {
                        // The client is created by index 5 and wrapped with memoize, so the
                        // PhenotypeClient is built on first use rather than here.
                        builder.clientProvider = Lifecycle$Event$Companion.memoize(new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(context, 5));
                    }
                    if (builder.processReaper == null) {
                        // Index 8 captures the builder itself and reads executorProvider only when
                        // it runs. The executor default is assigned just above, so
                        // executorProvider is non-null by then.
                        builder.processReaper = new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(builder, 8);
                    }
                    if (builder.storageProvider == null) {
                        Context storageContext = builder.context;
                        ArrayList backends = new ArrayList();
                        MainThreadSupport$AndroidHandlerMainThreadSupport backendSupport = new MainThreadSupport$AndroidHandlerMainThreadSupport(storageContext);
                        AndroidFileBackend androidFileBackend = new AndroidFileBackend(backendSupport);
                        JavaFileBackend javaFileBackend = new JavaFileBackend();
                        // Backends are listed with the Android file backend first, then the Java
                        // one. Index 6 wraps this list as the memoized storage provider.
                        Collections.addAll(backends, new Backend[]{androidFileBackend, javaFileBackend});
                        builder.storageProvider = Lifecycle$Event$Companion.memoize(new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(backends, 6));
                    }
                    if (builder.optionalGmsCoreApplicationInfo == null) {
                        // Index 9 is not memoized, so it looks up the GMS Core application info
                        // each time it is called.
                        builder.optionalGmsCoreApplicationInfo = new ArcUnicornGraduationJob$$ExternalSyntheticLambda1(builder, 9);
                    }
                    return new PhenotypeContext(builder.context, builder.executorProvider, builder.clientProvider, builder.processReaper, builder.storageProvider, builder.optionalGmsCoreApplicationInfo);
                }
                // A null Context is rejected here, before any default is assigned.
                throw new NullPointerException();
            } else if (i == 5) {
                return new MainThreadSupport$AndroidHandlerMainThreadSupport(new PhenotypeClient((Context) this.capturedObject));
            } else {
                if (i == 6) {
                    return new ImmutableMap$Builder$DuplicateKey((List) this.capturedObject);
                }
                if (i != 7) {
                    if (i == 8) {
                        // Always returns a present Optional. Index 7 relies on this when it casts
                        // the supplier's result to Present.
                        return Optional.of(new PhenotypeProcessReaper(((PhenotypeContext$Builder) this.capturedObject).executorProvider));
                    }
                    if (i == 9) {
                        Context context = ((PhenotypeContext$Builder) this.capturedObject).context;
                        Supplier executorSupplier = PhenotypeContext.EXECUTOR;
                        try {
                            // Flags 0 requests only the basic application info. If the package is
                            // not installed, the lookup throws and Absent is returned instead of
                            // propagating the exception.
                            return Optional.of(context.getPackageManager().getApplicationInfo("com.google.android.gms", 0));
                        } catch (PackageManager.NameNotFoundException e) {
                            return Absent.INSTANCE;
                        }
                    } else if (i == 10) {
                        int noOp = PhenotypeFlag.PhenotypeFlag$ar$NoOp;
                        return HermeticFileOverridesReader$CachingReader.readFromFileAndCacheIfEligible((Context) this.capturedObject);
                    } else {
                        if (i != 11) {
                            // Default branch: the captured object is a Supplier of a scheduled
                            // executor. It schedules StorageInfoHandler$$ExternalSyntheticLambda6
                            // index 0 to run once after 10000 ms (ten seconds) and returns that
                            // scheduled future.
                            MoreExecutors$ScheduledListeningDecorator scheduledExecutor = (MoreExecutors$ScheduledListeningDecorator) ((Supplier) this.capturedObject).get();
                            // getClass acts as a null check: it throws NullPointerException if the
                            // supplier returned null.
                            scheduledExecutor.getClass();
                            return scheduledExecutor.schedule(new StorageInfoHandler$$ExternalSyntheticLambda6(0), 10000L, TimeUnit.MILLISECONDS);
                        }
                        StorageInfoHandler storageInfoHandler = (StorageInfoHandler) this.capturedObject;
                        MoreExecutors$ScheduledListeningDecorator decorator = (MoreExecutors$ScheduledListeningDecorator) storageInfoHandler.executorProvider.get();
                        decorator.getClass();
                        MainThreadSupport$AndroidHandlerMainThreadSupport client = (MainThreadSupport$AndroidHandlerMainThreadSupport) storageInfoHandler.clientProvider.get();
                        client.getClass();
                        // The read call declares GET_STORAGE_INFO_API as a required feature and
                        // asks for missing features to be resolved automatically.
                        TaskApiCall$Builder callBuilder = new TaskApiCall$Builder();
                        callBuilder.execute = new PhenotypeClient$$ExternalSyntheticLambda22(1);
                        callBuilder.features = new Feature[]{Features.GET_STORAGE_INFO_API};
                        callBuilder.setAutoResolveMissingFeatures$ar$ds();
                        TaskApiCall call = callBuilder.build();
                        // The pipeline runs on the handler's executor. The Task from doRead
                        // becomes a ListenableFuture, and a PhenotypeRuntimeException is caught by
                        // ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0 index 12. The
                        // result then goes to ArcUnicornGraduationJob$$ExternalSyntheticLambda2
                        // index 9, which writes both storage infos and caches them in the handler.
                        ListenableFuture future = AbstractTransformFuture.create(AbstractCatchingFuture.create(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport.toListenableFuture(((GoogleApi) client.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper).doRead(call))), PhenotypeRuntimeException.class, new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(12), decorator), new ArcUnicornGraduationJob$$ExternalSyntheticLambda2(storageInfoHandler, 9), decorator);
                        // A listener holding the future is attached on the same executor. The
                        // future is returned at once, whether or not it has completed.
                        future.addListener(new RetryingFuture$$ExternalSyntheticLambda3(future, 19), decorator);
                        return future;
                    }
                } else {
                    Supplier executorSupplier = PhenotypeContext.EXECUTOR;
                    // Requires the wrapped supplier to return a Present Optional; an Absent one
                    // fails the cast. Paired with index 8, which always returns Optional.of.
                    return (PhenotypeProcessReaper) ((Present) ((Supplier) this.capturedObject).get()).reference;
                }
            }
        }
    }
}
