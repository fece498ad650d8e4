/*
 * Packs many small Runnable bodies into one class. The constructor stores a captured object and a
 * mode number, and run switches on the mode and casts the captured object to the type that mode
 * expects. Modes 0 and 1 drive RetryingFuture: mode 0 runs one attempt, and mode 1, queued on the
 * retry timer, submits the next one. The other modes serve unrelated callers: they finish
 * broadcast results, enforce account management rules, finish Google API and DroidGuard work,
 * commit and listen for Phenotype flags, and report future failures. Pairing a mode with a
 * captured object of the wrong type fails with ClassCastException at run.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.support.v7.widget.ActionBarOverlayLayout$3;
import android.util.Log;

import androidx.core.view.ViewCompat$Api28Impl;
import androidx.core.view.ViewCompat$Api29Impl;
import androidx.core.view.WindowInsetsCompat$BuilderImpl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.aidl.BaseProxy;
import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl.DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1;
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver;
import com.google.android.apps.work.dpcsupport.PlayStoreDownloader;
import com.google.android.gms.clearcut.internal.ClearcutLoggerApiImpl$$ExternalSyntheticLambda2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiCallRunner$RegisterListenerRunner;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.GoogleApiManager$ClientConnection;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RegistrationMethods$Builder;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.TaskApiCall$Builder;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.droidguard.internal.DroidGuardHandleImpl;
import com.google.android.gms.droidguard.internal.DroidGuardRequestProcessor;
import com.google.android.gms.phenotype.Features;
import com.google.android.gms.phenotype.PhenotypeClient;
import com.google.android.gms.phenotype.PhenotypeClient$$ExternalSyntheticLambda12;
import com.google.android.gms.phenotype.PhenotypeClient$$ExternalSyntheticLambda22;
import com.google.android.gms.phenotype.PhenotypeClient$$ExternalSyntheticLambda34;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;
import com.google.android.gms.tasks.OnCanceledCompletionListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureCompletionListener$1;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.android.libraries.phenotype.client.api.CommitProperties;
import com.google.android.libraries.phenotype.client.api.PhenotypeRuntimeException;
import com.google.android.libraries.phenotype.client.stable.FlagStore;
import com.google.android.libraries.phenotype.client.stable.PhenotypeAccountStore;
import com.google.android.libraries.phenotype.client.stable.PhenotypeAccountStore$$ExternalSyntheticLambda4;
import com.google.android.libraries.phenotype.client.stable.PhenotypeFlagUpdateRegistry;
import com.google.android.libraries.phenotype.client.stable.PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener;
import com.google.android.libraries.phenotype.client.stable.PhenotypeProcessReaper;
import com.google.android.libraries.phenotype.client.stable.SharedStorageInfo;
import com.google.android.libraries.phenotype.client.stable.SnapshotHandler$SnapshotResultObject;
import com.google.android.libraries.stitch.util.ThreadUtil;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ImmediateFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.experiments.mobile.base.AndroidBacking;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MapEntryLite$Metadata;
import com.google.taskgraph.taskrunner.TaskGraphExecutors$$ExternalSyntheticLambda0;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class RetryingFuture$$ExternalSyntheticLambda3 implements Runnable
{
    /**
     * Chooses the body that run executes. Any value outside 0 to 19 falls to the default branch,
     * which restores a StrictMode thread policy.
     */
    private final int switching_field;
    /**
     * The single captured object, which each mode casts to a different type.
     */
    public final Object RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;

    public RetryingFuture$$ExternalSyntheticLambda3(Object captured, int switching_field) {
        this.switching_field = switching_field;
        this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0 = captured;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {

        case 0:
        {
            RetryingFuture retryingFuture = (RetryingFuture) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            // A cancelled RetryingFuture starts no further attempt and does not count one.
            if (retryingFuture.isCancelled()) {
                return;
            }

            // Checks that no earlier attempt is still recorded as active before a new one starts.
            EdgeEffectCompat$Api31Impl.checkState(((RetryingFuture) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).activeFuture == null);
            // Counting before the supplier call makes tries include an attempt whose supplier
            // throws.
            retryingFuture.tries.incrementAndGet();

            ListenableFuture listenableFuture;
            try {
                Supplier futureSupplier = ((RetryingFuture) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).futureSupplier;
                listenableFuture = (ListenableFuture) futureSupplier.get();
                ((RetryingFuture) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).activeFuture = listenableFuture;
            } catch (Throwable throwable) {
                // A supplier that throws ends the whole RetryingFuture at once, without consulting
                // the retry strategy.
                retryingFuture.setException(throwable);
                return;
            }

            // cancel may have run between the first check and the assignment, while activeFuture
            // was still null, so it could not cancel the new attempt. The attempt is cancelled
            // here instead.
            if (retryingFuture.isCancelled()) {
                listenableFuture.cancel(true);
            }

            ActionBarOverlayLayout$3 listener =
                    new ActionBarOverlayLayout$3(
                            this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0, 20, null);
            // The listener, built with the RetryingFuture, runs on that future's wrapped executor
            // once the attempt completes.
            listenableFuture.addListener(listener, retryingFuture.executor);
            return;
        }

        case 1:
            ((RetryingFuture) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).submitNewAttempt();
            return;

        case 2:
        {
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            // A null pending result means there is nothing to finish.
            if (pendingResult != null) {
                pendingResult.finish();
            } else {
                return;
            }
            return;
        }

        case 3:
        {
            ArcDeviceAdminReceiver arcDeviceAdminReceiver = (ArcDeviceAdminReceiver) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            // Finishes the receiver's stored pending result, if any, which completes an
            // asynchronous broadcast.
            if (arcDeviceAdminReceiver.pendingResult != null) {
                arcDeviceAdminReceiver.pendingResult.finish();
            }

            return;
        }

        case 4:
        {
            MainThreadSupport$AndroidHandlerMainThreadSupport handler = (MainThreadSupport$AndroidHandlerMainThreadSupport) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;

            Context context = (Context) handler.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
            GservicesLoader deviceAdminLoader = new GservicesLoader(context, null, null, null);
            // Account management rules are applied only when the GservicesLoader check reports
            // device or profile owner. Otherwise the run logs an error and changes nothing.
            if (!deviceAdminLoader.isDeviceOrProfileOwner()) {
                android.util.Log.e("dpcsupport", "Unable to enforce account management whitelist: caller is not device/profile owner");
                return;
            }

            Object sharedPrefObj = ((Context) handler.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper)
                    .getSharedPreferences("com.google.android.apps.work.dpcsupport.AccountManagementWhitelistEnforcer", 0);
            SharedPreferences sharedPreferences = (SharedPreferences) sharedPrefObj;
            // The admin component and both allowlists come from the same preferences file. The
            // component is stored flattened and rebuilt with unflattenFromString.
            String flatComponentString = sharedPreferences.getString("key_admin_component", null);

            ComponentName adminComponent = null;
            if (flatComponentString != null) {
                adminComponent = android.content.ComponentName.unflattenFromString(flatComponentString);
            }

            Object sharedPrefObj2 = ((Context) handler.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper)
                    .getSharedPreferences("com.google.android.apps.work.dpcsupport.AccountManagementWhitelistEnforcer", 0);
            SharedPreferences sharedPreferences2 = (SharedPreferences) sharedPrefObj2;
            Set<String> accountTypeWhitelist = sharedPreferences2.getStringSet("key_account_management_whitelist", null);

            Object sharedPrefObj3 = ((Context) handler.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper)
                    .getSharedPreferences("com.google.android.apps.work.dpcsupport.AccountManagementWhitelistEnforcer", 0);
            SharedPreferences sharedPreferences3 = (SharedPreferences) sharedPrefObj3;
            Set<String> packageWhitelist = sharedPreferences3.getStringSet("key_package_whitelist", null);

            // Nothing is applied when there is no admin component or when both lists are missing.
            // A single missing list is treated as empty.
            if (adminComponent == null || (packageWhitelist == null && accountTypeWhitelist == null)) {
                android.util.Log.w("dpcsupport", "Account management allowlist has not been set up");
                return;
            }

            Map authenticatorTypeToPackageNameMap = ViewCompat$Api28Impl.getAuthenticatorTypeToPackageNameMap$ar$ds(context);

            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");

            // Every authenticator type in the map is set explicitly, enabled or disabled, on each
            // run. Example: with packageWhitelist {p1} and accountTypeWhitelist null, type t1
            // owned by p1 is allowed and gets setAccountManagementDisabled(admin, t1, false). Type
            // t2 owned by p2 matches neither list and is disabled.
            Iterator iterator = authenticatorTypeToPackageNameMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                String authenticatorType = entry.getKey();
                boolean isWhitelisted = packageWhitelist != null && packageWhitelist.contains(entry.getValue());
                // The account type list is consulted only when the owning package is not listed.
                if (!isWhitelisted) {
                    isWhitelisted = accountTypeWhitelist != null && accountTypeWhitelist.contains(authenticatorType);
                }

                boolean disableAccountManagement;
                if (isWhitelisted) {
                    disableAccountManagement = false;
                } else {
                    disableAccountManagement = true;
                }
                devicePolicyManager.setAccountManagementDisabled(adminComponent, authenticatorType, disableAccountManagement);
                android.util.Log.i("dpcsupport",
                        String.format("account management for type %s: %s",
                                (Object) authenticatorType,
                                (Object) (isWhitelisted ? "ENABLED" : "DISABLED")));
            }
            return;
        }

        case 5:
            DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter workingEnvironmentCallbackFutureAdapter = (DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            workingEnvironmentCallbackFutureAdapter.future.set(Done.DONE);
            return;

        case 6:
        {
            PlayStoreDownloader playStoreDownloader = (PlayStoreDownloader) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            playStoreDownloader.fail(4);
            return;
        }

        case 7:
            ((GoogleApiManager$ClientConnection) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).onConnectedInternal();
            return;

        case 8:
        {
            // The captured object here is a TaskGraphExecutors lambda, and the client connection
            // sits in its first captured field.
            GoogleApiManager$ClientConnection clientConnection =
                    (GoogleApiManager$ClientConnection) ((TaskGraphExecutors$$ExternalSyntheticLambda0) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).TaskGraphExecutors$$ExternalSyntheticLambda0$ar$f$0;
            Api$Client client = clientConnection.client;

            StringBuilder sb = new StringBuilder();
            Class innerClass = client.getClass();
            String innerClassName = innerClass.getName();
            sb.append(String.valueOf(innerClassName));

            String logMessage = String.valueOf(" disconnecting because it was signed out.");
            sb.append(logMessage);
            // Example: a client of class a.B is disconnected with the message "a.B disconnecting
            // because it was signed out."
            String disconnectMessage = sb.toString();

            client.disconnect(disconnectMessage);
            return;
        }

        case 9:
            ((SignInCoordinator) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).mCallback$ar$class_merging.onSignInFailed(new ConnectionResult(4));
            return;

        case 10:
        {
            DroidGuardHandleImpl handleImpl = (DroidGuardHandleImpl) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;

            Object handleObj = handleImpl.handle$ar$class_merging;
            // Returns early when the handle is already cleared, so a second run sends no close
            // transaction and does not decrement openHandles again.
            if (handleObj == null) {
                return;
            }

            try {
                BaseProxy baseProxy = handleImpl.handle$ar$class_merging;
                int itemCloseId = 3;
                // Sends a one-way transaction that carries only the interface token. A failure is
                // logged, and the local cleanup below still runs.
                baseProxy.transactOneway(itemCloseId, baseProxy.obtainAndWriteInterfaceToken());
            } catch (Exception e) {
                android.util.Log.e("DGHandleImpl", "Error while closing handle.");
            }

            // The handle is cleared whether or not the close call succeeded. The processor's open
            // count then drops by one before the processor is asked whether it can disconnect.
            handleImpl.handle$ar$class_merging = null;

            DroidGuardRequestProcessor processor = handleImpl.requestProcessor;
            processor.openHandles--;

            processor.checkDisconnect();

            return;
        }

        case 11:
        {
            OnCanceledCompletionListener completionListener = (OnCanceledCompletionListener) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            Object lockObj = completionListener.lock;
            // The canceled callback is invoked while the listener's lock is held.
            synchronized (lockObj) {
                OnCanceledListener canceledListener =
                        (OnCanceledListener) completionListener.OnCanceledCompletionListener$ar$onCanceled;
                canceledListener.onCanceled();
            }
            return;
        }

        case 12:
            ((FlagStore) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0).handleFlagUpdates();
            return;

        case 13:
        {
            FlagStore flagStore = (FlagStore) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;

            // Commits the current snapshot token through the v2 or the v1 API, depending on the
            // shared storage info, then attaches a fallback for PhenotypeRuntimeException.
            MapEntryLite$Metadata snapshotHandler = flagStore.getSnapshotWrapper$ar$class_merging();
            String snapshotToken = snapshotHandler.getSnapshotToken();

            PhenotypeContext context = flagStore.context;
            SharedStorageInfo storageInfo = context.storageInfoHandler.getSharedStorageInfo(false);

            ListenableFuture future;
            // Under the v2 API an empty token is still committed when allowEmptySnapshotToken is
            // set. Otherwise an empty token means no commit, and the run returns.
            if (storageInfo.enableCommitV2Api) {
                if (!EdgeEffectCompat$Api31Impl.stringIsNullOrEmpty(snapshotToken) || storageInfo.allowEmptySnapshotToken) {
                    GeneratedMessageLite$Builder properties = CommitProperties.DEFAULT_INSTANCE.createBuilder();
                    SnapshotHandler$SnapshotResultObject snapshotResult = (SnapshotHandler$SnapshotResultObject) snapshotHandler.defaultValue;

                    CommitProperties.SnapshotResult result;
                    // The snapshot result is either the default message or one built from the
                    // handler's source and error values, each stored minus 2. For example, source
                    // 3 and error 2 give source_ 1 and error_ 0.
                    if (snapshotResult.useDefaultInstance) {
                        result = CommitProperties.SnapshotResult.DEFAULT_INSTANCE;
                    } else {
                        GeneratedMessageLite$Builder resultBuilder = CommitProperties.SnapshotResult.DEFAULT_INSTANCE.createBuilder();
                        int sourceEdu = snapshotResult.source$ar$edu;
                        // Protobuf lite builders copy the shared instance before the first write,
                        // so each mutation is preceded by this check.
                        if (!resultBuilder.instance.isMutable()) {
                            resultBuilder.copyOnWriteInternal();
                        }

                        int sourceValue = sourceEdu - 2;
                        CommitProperties.SnapshotResult sourceResultInstance = (CommitProperties.SnapshotResult) resultBuilder.instance;
                        sourceResultInstance.source_ = sourceValue;
                        // Bit 1 of bitField0_ marks source_ as present, and bit 2 marks error_.
                        sourceResultInstance.bitField0_ |= 1;

                        int errorEdu = snapshotResult.error$ar$edu$ab9e5c33_0;
                        if (!resultBuilder.instance.isMutable()) {
                            resultBuilder.copyOnWriteInternal();
                        }
                        int errorValue = errorEdu - 2;
                        CommitProperties.SnapshotResult errorResultInstance = (CommitProperties.SnapshotResult) resultBuilder.instance;
                        errorResultInstance.error_ = errorValue;
                        errorResultInstance.bitField0_ |= 2;

                        result = (CommitProperties.SnapshotResult) resultBuilder.build();
                    }

                    if (!properties.instance.isMutable()) {
                        properties.copyOnWriteInternal();
                    }
                    CommitProperties properties2 = (CommitProperties) properties.instance;

                    properties2.snapshotResult_ = result;
                    // In CommitProperties, bit 2 marks snapshotResult_, bit 1 the token and bit 4
                    // the config package. The last two are set below only when their conditions
                    // hold.
                    properties2.bitField0_ |= 2;

                    // Set the snapshot token if not null or empty
                    if (!EdgeEffectCompat$Api31Impl.stringIsNullOrEmpty(snapshotToken)) {
                        if (!properties.instance.isMutable()) {
                            properties.copyOnWriteInternal();
                        }
                        CommitProperties propsInstance;
                        propsInstance = (CommitProperties) properties.instance;
                        propsInstance.bitField0_ = 1 | propsInstance.bitField0_;
                        propsInstance.snapshotToken_ = snapshotToken;
                    }

                    // Set config package if allowEmptySnapshotToken is true
                    if (storageInfo.allowEmptySnapshotToken) {
                        String configPackage = flagStore.configPackage;

                        if (!properties.instance.isMutable()) {
                            properties.copyOnWriteInternal();
                        }

                        CommitProperties properties3 = (CommitProperties) properties.instance;
                        properties3.bitField0_ |= 4;
                        properties3.configPackage_ = configPackage;
                    }

                    MainThreadSupport$AndroidHandlerMainThreadSupport phenotypeClientSupport = flagStore.context.getPhenotypeClient$ar$class_merging$ar$class_merging$ar$class_merging();
                    CommitProperties properties4 = (CommitProperties) properties.build();

                    TaskApiCall$Builder callBuilder = new TaskApiCall$Builder();
                    callBuilder.execute = new ClearcutLoggerApiImpl$$ExternalSyntheticLambda2(
                            properties4,
                            6
                    );

                    Feature[] featureArray = new Feature[] {Features.COMMIT_TO_CONFIGURATION_V2_API};
                    callBuilder.features = featureArray;

                    callBuilder.setAutoResolveMissingFeatures$ar$ds();

                    TaskApiCall apiCall = callBuilder.build();

                    Object phenotypeClientInstance = phenotypeClientSupport.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
                    // The commit runs as a read call on the Phenotype client that requires the
                    // COMMIT_TO_CONFIGURATION_V2_API feature, with missing features set to
                    // auto-resolve. The resulting task is continued on the direct executor by
                    // lambda34, which is built with the client and the properties.
                    Task commitTask = ((GoogleApi) phenotypeClientInstance).doRead(apiCall);

                    Executor taskExecutor = DirectExecutor.INSTANCE;
                    PhenotypeClient client = (PhenotypeClient) phenotypeClientInstance;
                    PhenotypeClient$$ExternalSyntheticLambda34 lambda = new PhenotypeClient$$ExternalSyntheticLambda34(
                            client,
                            properties4,
                            0
                    );

                    Task continued = commitTask.continueWithTask(taskExecutor, lambda);

                    // The Task is wrapped as a ListenableFuture, so the shared catching step below
                    // can handle both API paths.
                    future = MainThreadSupport$AndroidHandlerMainThreadSupport.toListenableFuture(
                            continued);
                } else {
                    ListenableFuture nullFuture = ImmediateFuture.NULL;
                    return;
                }
            } else {
                // The v1 path commits only a non-empty token.
                if (!EdgeEffectCompat$Api31Impl.stringIsNullOrEmpty(snapshotToken)) {
                    PhenotypeContext clientContext = flagStore.context;
                    MainThreadSupport$AndroidHandlerMainThreadSupport client = clientContext.getPhenotypeClient$ar$class_merging$ar$class_merging$ar$class_merging();
                    future = (ListenableFuture) client.commitToConfiguration(snapshotToken);
                } else {
                    ListenableFuture nullFuture2 = ImmediateFuture.NULL;
                    return;
                }
            }

            Class exceptionType = PhenotypeRuntimeException.class;
            DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1 fallback =
                    new DeviceConfigurationProxyImpl$$ExternalSyntheticLambda1(
                            this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0,
                            6
                    );
            PhenotypeContext phenotypeContext = flagStore.context;
            Executor contextExecutor = phenotypeContext.getExecutor$ar$class_merging();

            // A PhenotypeRuntimeException from either commit path is routed to the fallback lambda
            // on the Phenotype context executor.
            AbstractCatchingFuture.createAsync(
                    future,
                    exceptionType,
                    fallback,
                    contextExecutor
            );
            return;
        }

        case 14:
        {
            FlagStore flagStore = (FlagStore) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;

            PhenotypeContext phenotypeContext = flagStore.context;

            String configPackage = flagStore.configPackage;

            Object context = flagStore.context;
            Executor executor = ((PhenotypeContext) context).getExecutor$ar$class_merging();

            // Updates the shared accounts store with a change built from this flag store's config
            // package. A listener then receives the update future once it finishes, on the context
            // executor.
            ListenableFuture updateFuture = PhenotypeAccountStore.getAccountsStore$ar$class_merging(phenotypeContext).updateData(
                    new PhenotypeAccountStore$$ExternalSyntheticLambda4(
                            configPackage,
                            0
                    ),
                    executor
            );

            OnFailureCompletionListener$1 failureListener = new OnFailureCompletionListener$1(
                    flagStore,
                    updateFuture,
                    7
            );
            Executor executor2 = flagStore.context.getExecutor$ar$class_merging();

            updateFuture.addListener(failureListener, executor2);

            return;
        }

        case 15:
        {
            FlagStore flagStore = (FlagStore) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            AndroidBacking androidBacking = AndroidBacking.PROCESS_STABLE;

            WindowInsetsCompat$BuilderImpl eligibilityChecker = new WindowInsetsCompat$BuilderImpl(null, null);

            Object context = flagStore.context;
            PhenotypeContext phenotypeContext2 = (PhenotypeContext) context;
            PhenotypeFlagUpdateRegistry flagUpdateRegistry = phenotypeContext2.flagUpdateRegistry;

            // Without a process reaper, no listener is registered and the completion listener
            // below is attached to an already completed null future.
            PhenotypeProcessReaper processReaper = (PhenotypeProcessReaper) flagUpdateRegistry.processReaperSupplier.get();

            ListenableFuture listenableFuture;
            if (processReaper == null) {
                listenableFuture = ImmediateFuture.NULL;
            } else {
                // putIfAbsent keeps any checker already registered for PROCESS_STABLE.
                flagUpdateRegistry.eligibilityCheckers.putIfAbsent(androidBacking, eligibilityChecker);

                listenableFuture = (ListenableFuture) flagUpdateRegistry.phenotypeClientFuture;
                // Double-checked lazy creation. The unlocked read skips the lock once registration
                // exists, and the re-read under the lock ensures only one thread registers the
                // flag update listener.
                if (listenableFuture == null) {
                    Object lockObj = flagUpdateRegistry.lock;
                    synchronized (lockObj) {
                        ListenableFuture futureReloaded = flagUpdateRegistry.phenotypeClientFuture;
                        if (futureReloaded == null) {
                            MainThreadSupport$AndroidHandlerMainThreadSupport client = (MainThreadSupport$AndroidHandlerMainThreadSupport) flagUpdateRegistry.phenotypeClientSupplier.get();

                            PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener flagUpdateListener = new PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener(flagUpdateRegistry, processReaper);

                            GoogleApi googleApi = (GoogleApi) client.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;

                            Looper looper = googleApi.looper;
                            String simpleName = PhenotypeClientImpl.class.getSimpleName();

                            ViewCompat$Api29Impl.checkNotNull$ar$ds$4e7b8cd1_1(looper, "Looper must not be null");
                            ViewCompat$Api29Impl.checkNotNull$ar$ds$4e7b8cd1_1(simpleName, "Listener type must not be null");

                            ListenerHolder listenerHolder1 = new ListenerHolder(looper, flagUpdateListener, simpleName);

                            // The process name is looked up once and cached in ProcessUtils.
                            if (ProcessUtils.myProcessName == null) {
                                ProcessUtils.myProcessName = Application.getProcessName();
                            }

                            String str = ProcessUtils.myProcessName;
                            // The registration key is the process name, then "|", then the
                            // identity hash of the PhenotypeClientImpl class, for example
                            // proc|12345. When no name is available, a fixed marker string is
                            // used.
                            if (str == null) {
                                str = "__PH_INTERNAL__NO_PROCESS__";
                            } else {
                                Class classType = PhenotypeClientImpl.class;
                                int identityHash = System.identityHashCode(classType);
                                StringBuilder sb = new StringBuilder("");
                                sb.append(String.valueOf(str));
                                sb.append("|");
                                sb.append(identityHash);
                                String combinedStr = sb.toString();
                                str = combinedStr;
                            }

                            int aInt = 2;
                            PhenotypeClient$$ExternalSyntheticLambda12 registerFunction = new PhenotypeClient$$ExternalSyntheticLambda12(str, listenerHolder1, aInt);

                            PhenotypeClient$$ExternalSyntheticLambda22 unregisterFunction =
                                    new PhenotypeClient$$ExternalSyntheticLambda22(0);

                            RegistrationMethods$Builder registrationMethodsBuilder = new RegistrationMethods$Builder();
                            registrationMethodsBuilder.holder = listenerHolder1;
                            registrationMethodsBuilder.register = registerFunction;
                            registrationMethodsBuilder.unregister = unregisterFunction;
                            boolean boolVal = false;
                            Feature[] featureArray = new Feature[]{Features.REGISTER_FLAG_UPDATE_LISTENER_API};
                            registrationMethodsBuilder.features = featureArray;
                            registrationMethodsBuilder.shouldAutoResolveMissingFeatures = boolVal;

                            // Checks that register, unregister and holder were all set, and that
                            // the holder has a key, before the method is built.
                            ViewCompat$Api29Impl.checkArgument(registrationMethodsBuilder.register != null, "Must set register function");

                            ViewCompat$Api29Impl.checkArgument(registrationMethodsBuilder.unregister != null, "Must set unregister function");

                            ViewCompat$Api29Impl.checkArgument(registrationMethodsBuilder.holder != null, "Must set holder");

                            ViewCompat$Api29Impl.checkNotNull$ar$ds$4e7b8cd1_1(registrationMethodsBuilder.holder.listenerKey, "Key must not be null");

                            RegisterListenerMethod registerListenerMethod = new RegisterListenerMethod(
                                    registrationMethodsBuilder,
                                    registrationMethodsBuilder.holder,
                                    registrationMethodsBuilder.features,
                                    registrationMethodsBuilder.shouldAutoResolveMissingFeatures);

                            Runnable onConnectionSuspended = registrationMethodsBuilder.onConnectionSuspended;

                            ViewCompat$Api29Impl.checkNotNull$ar$ds$4e7b8cd1_1(registerListenerMethod.getListenerKey(), "Listener has already been released.");

                            GoogleApiManager manager = googleApi.manager;
                            MainThreadSupport$AndroidHandlerMainThreadSupport support = new MainThreadSupport$AndroidHandlerMainThreadSupport((byte[]) null, (byte[]) null, (byte[]) null);
                            manager.maybeAddInvocationListener$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(support, 0, googleApi);

                            GservicesLoader gservicesLoader = new GservicesLoader(registerListenerMethod, onConnectionSuspended);
                            ApiCallRunner$RegisterListenerRunner registerListenerRunner = new ApiCallRunner$RegisterListenerRunner(gservicesLoader, support);

                            Handler managerHandler = manager.handler;
                            // Registration is handed to the GoogleApiManager handler as a message
                            // that carries the current sign-out count. The Task held by support is
                            // then cached as phenotypeClientFuture, so later runs reuse it instead
                            // of registering again.
                            Message message = managerHandler.obtainMessage(8, new PhenotypeProcessReaper(registerListenerRunner, manager.signOutCount.get(), googleApi));
                            managerHandler.sendMessage(message);

                            Task registrationTask = (Task) support.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
                            ListenableFuture listenableFuture1 = MainThreadSupport$AndroidHandlerMainThreadSupport.toListenableFuture(registrationTask);

                            flagUpdateRegistry.phenotypeClientFuture = listenableFuture1;

                            listenableFuture = listenableFuture1;
                        } else {
                            listenableFuture = futureReloaded;
                        }
                    }
                }
            }

            OnFailureCompletionListener$1 failureCompletionListener$1 =
                    new OnFailureCompletionListener$1(
                            this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0,
                            listenableFuture,
                            6);

            Object phenotypeContextObj = flagStore.context;
            Executor executor = ((PhenotypeContext) phenotypeContextObj).getExecutor$ar$class_merging();
            // The completion listener runs on the context executor, whether the future is cached,
            // newly created or already completed.
            listenableFuture.addListener(failureCompletionListener$1, executor);

            return;
        }

        case 16:
        {
            try {
                // Reads the result of the captured future. Only an ExecutionException leads to
                // mode 17, and this run itself returns normally.
                GoogleSignatureVerifier.getDone((Future) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0);
            } catch (ExecutionException e) {
                RetryingFuture$$ExternalSyntheticLambda3 throwRunnable = new RetryingFuture$$ExternalSyntheticLambda3(e, 17);
                // The failure is rethrown from the main thread rather than from the thread running
                // this task.
                ThreadUtil.postOnMainThread(throwRunnable);
            }

            return;
        }

        case 17:
        {
            ExecutionException executionException = (ExecutionException) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            // Rethrows the original cause, wrapped in RuntimeException.
            throw new RuntimeException(executionException.getCause());
        }

        case 18:
        {
            PhenotypeProcessReaper processReaper = (PhenotypeProcessReaper) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            Supplier supplier = (Supplier) processReaper.PhenotypeProcessReaper$ar$isKillable;
            // The process is killed only when the isKillable supplier returns true, and then both
            // killProcess and System.exit are called.
            boolean isKillable = (Boolean) supplier.get();
            if (isKillable) {
                Log.i("PhenotypeProcessReaper", "Killing process to refresh experiment configuration");
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            return;
        }

        case 19:
        {
            try {
                GoogleSignatureVerifier.getDone((Future) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0);
            } catch (Exception exception) {
                // A failure to read storage info is only logged, and only when debug logging
                // (level 3) is enabled for the tag.
                boolean loggable = android.util.Log.isLoggable("StorageInfoHandler", 3);
                if (loggable) {
                    String logMessage = "Failed to get storage info from GMS";
                    android.util.Log.d("StorageInfoHandler", logMessage, exception);
                }
            }

            return;
        }

        default:
        {
            StrictMode.ThreadPolicy prevThreadPolicy = (StrictMode.ThreadPolicy) this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0;
            // Restores the StrictMode thread policy captured when this runnable was created.
            StrictMode.setThreadPolicy(prevThreadPolicy);
            return;
        }
    }
    }

    /**
     * The third argument is ignored, so this constructor behaves like the two-argument one.
     */
    public RetryingFuture$$ExternalSyntheticLambda3(Object captured, int switching_field, byte[] unused) {
        this.switching_field = switching_field;
        this.RetryingFuture$$ExternalSyntheticLambda3$ar$f$0 = captured;
    }
}
