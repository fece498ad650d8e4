/*
 * Packs seven unrelated async steps into one AsyncFunction; the int kind decides which body apply
 * runs and how arg0, arg1 and the input are cast. The bodies are: local package uninstall, a Play
 * Store local policy event, adding or signing in a work account, enabling device-level activity
 * settings, choosing a compliance data future, deleting phenotype snapshots and writing a proto
 * data store. Nothing checks the arguments until apply runs, and a mismatch with kind then throws
 * ClassCastException.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.ActionBarOverlayLayout$3;
import android.util.Log;

import androidx.core.view.ViewCompat$Api29Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.gsa.taskgraph.Done;
import com.google.android.apps.work.clouddpc.arc.base.appinstall.events.ReportPlayStoreLocalPolicySetEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.PlaySyncHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.packages.impl.PlaySyncHelperImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AccountUtilImpl;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AddArcAccount;
import com.google.android.apps.work.clouddpc.arc.integ.gms.impl.DeviceConfigurationProxyImpl;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda2;
import com.google.android.gms.auth.account.internal.WorkAccountApiImpl$4;
import com.google.android.gms.clearcut.AbstractLogEventBuilder;
import com.google.android.gms.clearcut.ComplianceSocsData;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.PendingResultUtil$4;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.directboot.DirectBootUtils;
import com.google.android.libraries.personalization.footprints.facs.internal.GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl$$ExternalSyntheticLambda13;
import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.android.libraries.phenotype.client.stable.PhenotypeAccountStore;
import com.google.android.libraries.storage.protostore.SingleProcProtoDataStore;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.RegularImmutableList;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ImmediateFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.personalization.footprints.oneplatform.DeviceLevelSettings;
import com.google.personalization.footprints.oneplatform.UpdateActivityControlsSettingsRequest;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MapEntryLite$Metadata;

import j$.time.Duration;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyAsyncFunction implements AsyncFunction {

  /**
   * Values 0 to 6 each have their own case; any other value runs the proto data store write in
   * default.
   */
  private final int kind;
  public final Object arg0;
  public final Object arg1;
  /**
   * Stores the fields as case 2 expects them: the context in arg0 and the account util in arg1,
   * the reverse of the parameter order.
   */
  public PolicyAsyncFunction(AccountUtilImpl accountUtilImpl, Context context, int kind) {
    this.kind = kind;
    this.arg1 = accountUtilImpl;
    this.arg0 = context;
  }

  public PolicyAsyncFunction(Object arg0, Object arg1, int kind) {
    this.kind = kind;
    this.arg0 = arg0;
    this.arg1 = arg1;
  }

  @Override
  public ListenableFuture apply(Object obj) throws IOException, ExecutionException {
    ListenableFuture future;
    int kind = this.kind;
    boolean success = true;
    // Each kind is a separate function body sharing this class.
    switch (kind) {
      // Kind 0 ignores the Done input and uninstalls the packages in arg1 through the
      // PlaySyncHelper in arg0 before it returns. It then returns an already-completed future; an
      // exception from uninstallLocally is thrown from apply instead.
      case 0:
        Done done = (Done) obj;
        Duration duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
        ((PlaySyncHelper) arg0).uninstallLocally((Set) arg1);
        return Done.IMMEDIATE_FUTURE;
      case 1:
        // Copying into an ImmutableSet fixes the event's contents, so later changes to the
        // collection in arg1 do not reach it; duplicates collapse and a null element throws.
        ImmutableSet copyOf = ImmutableSet.copyOf((Collection) arg1);
        ReportPlayStoreLocalPolicySetEvent event =
            new ReportPlayStoreLocalPolicySetEvent(copyOf);
        ((PlaySyncHelperImpl) arg0).eventBus.post(event);
        return Done.IMMEDIATE_FUTURE;
      // Kind 2 takes the account name as input and issues an add-account call on a GoogleApi
      // client built from the context, for this app's package. It turns the pending result into a
      // Task and then into a ListenableFuture through the account util's adapter.
      case 2:
        String accountName = (String) obj;
        Context context = (Context) arg0;
        GoogleApi googleApi = new GoogleApi(context);
        GoogleApiClient googleApiClient = googleApi.wrapper;
        String packageName = context.getPackageName();
        WorkAccountApiImpl$4 addAccount =
            new WorkAccountApiImpl$4(googleApiClient, packageName, accountName);
        googleApiClient.execute$ar$ds(addAccount);
        Task task =
            ViewCompat$Api29Impl.toTask(addAccount, new PendingResultUtil$4(1));
        AccountUtilImpl accountUtil = (AccountUtilImpl) arg1;
        return accountUtil.taskAdapter.taskToFuture(task);
      // Kind 3 enables work account management before it starts sign-in. It then attaches a
      // listener holding the AddArcAccount, which runs on the executor in arg1 once sign-in
      // finishes, whether sign-in succeeds or fails; the sign-in future itself is returned.
      case 3:
        Done done2 = (Done) obj;
        Object accountArg = this.arg0;
        Object executorArg = this.arg1;
        AddArcAccount addArcAccount = (AddArcAccount) accountArg;
        addArcAccount.accountUtil.setWorkAccountManagementEnabled(true);
        future = addArcAccount.signInGoogleAccount();
        future.addListener(new ActionBarOverlayLayout$3(accountArg, 19, null), (Executor) executorArg);
        return future;
      case 4:
        DeviceLevelSettings currentSettings = (DeviceLevelSettings) obj;
        // When both flags are already true there is nothing to send. If either flag is false, the
        // code builds and sends a request that sets both to true, so one false flag still causes
        // both to be written.
        if (currentSettings.deviceInformation_ && currentSettings.supplementalWebAndAppActivity_) {
          ((MainThreadSupport$AndroidHandlerMainThreadSupport) ((DeviceConfigurationProxyImpl) arg0).logger).w("Unicorn device-level bits already enabled");
          return Done.IMMEDIATE_FUTURE;
        } else {
          GeneratedMessageLite$Builder settingsBuilder = DeviceLevelSettings.DEFAULT_INSTANCE.createBuilder();
          // Every write goes through settingsBuilder.instance, so mutability is checked before
          // each mutation and a copy is made when needed; without this the write would land in a
          // shared instance.
          if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWriteInternal();
          }
          DeviceLevelSettings settingsWithWebAndAppActivity = (DeviceLevelSettings) settingsBuilder.instance;
          // A set field needs both its value and its presence bit: bit value 1 goes with
          // supplementalWebAndAppActivity_, 2 goes with deviceInformation_, and 8 below goes with
          // updateDeviceLevelSettings_.
          settingsWithWebAndAppActivity.bitField0_ |= 1;
          settingsWithWebAndAppActivity.supplementalWebAndAppActivity_ = true;

          if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWriteInternal();
          }
          DeviceLevelSettings settingsWithDeviceInformation = (DeviceLevelSettings) settingsBuilder.instance;
          settingsWithDeviceInformation.bitField0_ |= 2;
          settingsWithDeviceInformation.deviceInformation_ = true;
          DeviceLevelSettings deviceLevelSettings = (DeviceLevelSettings) settingsBuilder.build();

          GeneratedMessageLite$Builder requestBuilder = UpdateActivityControlsSettingsRequest.DEFAULT_INSTANCE.createBuilder();
          if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWriteInternal();
          }
          UpdateActivityControlsSettingsRequest request = (UpdateActivityControlsSettingsRequest) requestBuilder.instance;
          deviceLevelSettings.getClass();
          request.updateDeviceLevelSettings_ = deviceLevelSettings;
          request.bitField0_ |= 8;
          GeneratedMessageLite builtRequest = requestBuilder.build();
          MapEntryLite$Metadata metadata = (MapEntryLite$Metadata) arg1;
          metadata.logDasu();
          // One start time feeds both addErrorLogging and the completion lambda, so both measure
          // from the moment before the request is queued.
          long elapsedRealtime = SystemClock.elapsedRealtime();
          GeneratedMessageLite$Builder requestCopyBuilder = builtRequest.toBuilder();
          if (!requestCopyBuilder.instance.isMutable()) {
            requestCopyBuilder.copyOnWriteInternal();
          }
          UpdateActivityControlsSettingsRequest requestCopy = (UpdateActivityControlsSettingsRequest) requestCopyBuilder.instance;
          // Rebuilds the request with deviceLevelSettings_ set to null and bit value 4 cleared (-5
          // is ~4); updateDeviceLevelSettings_ set above stays in place.
          requestCopy.deviceLevelSettings_ = null;
          requestCopy.bitField0_ &= -5;
          UpdateActivityControlsSettingsRequest updateActivityControlsSettingsRequest = (UpdateActivityControlsSettingsRequest) requestCopyBuilder.build();
          FacsServiceCacheImpl facsServiceCacheImpl = (FacsServiceCacheImpl) metadata.defaultValue;
          // The operation is appended while holding the cache's futureLock, so it is serialized
          // with other code that takes that lock.
          synchronized (facsServiceCacheImpl.futureLock) {
            FacsServiceCacheImpl$$ExternalSyntheticLambda13 updateOperation =
                new FacsServiceCacheImpl$$ExternalSyntheticLambda13(facsServiceCacheImpl, updateActivityControlsSettingsRequest);
            ListenableFuture ongoingOperations =
                facsServiceCacheImpl.appendToOngoingOperations(updateOperation);
            future = ongoingOperations;
          }
          // The chain adds error logging to the cache future and transforms it with the completion
          // lambda on the direct executor. It then runs the ArcUnicornGraduationJob lambda on the
          // proxy's executor, and that last future is what apply returns.
          ListenableFuture transformAsync =
              AbstractTransformFuture.create(GwtFluentFutureCatchingSpecialization.from$ar$class_merging(EdgeEffectCompat$Api31Impl.transform(metadata.addErrorLogging$ar$edu(future, 3007, elapsedRealtime),
                  new GmsCoreFacsCacheImpl$$ExternalSyntheticLambda1(metadata, elapsedRealtime, 1),
                  DirectExecutor.INSTANCE)), new ArcUnicornGraduationJob$$ExternalSyntheticLambda2(arg0, 1),
                  (Executor) ((DeviceConfigurationProxyImpl) arg0).lightweightExecutor);
          return transformAsync;
        }
      case 5:
        ComplianceSocsData complianceSocsData = (ComplianceSocsData) obj;
        // Kind 5: a null input falls back to the builder's process-level compliance future, or to
        // an immediate null future when that field is unset. Any non-null input returns the future
        // in arg1, and the input is not read further.
        if (complianceSocsData == null) {
          ListenableFuture listenableFuture = ((AbstractLogEventBuilder) arg0).processLevelSocsComplianceDataFuture;
          return listenableFuture != null ? listenableFuture : GoogleSignatureVerifier.immediateFuture(null);
        } else {
          return (ListenableFuture) arg1;
        }
      // Kind 6 deletes files/phenotype/shared/ plus the name in arg1, under both the app context
      // and its device-protected storage context or fallback. It returns a null future on success
      // and a failed IOException future otherwise.
      case 6:
        Void v = (Void) obj;
        int accountStoreNoOp = PhenotypeAccountStore.PhenotypeAccountStore$ar$NoOp;
        ImmutableList$Builder contextsBuilder = new ImmutableList$Builder();
        PhenotypeContext phenotypeContext = (PhenotypeContext) arg0;
        contextsBuilder.add$ar$ds$4f674a09_0(phenotypeContext.context);
        int directBootNoOp = DirectBootUtils.DirectBootUtils$ar$NoOp;
        contextsBuilder.add$ar$ds$4f674a09_0(DirectBootUtils.getDeviceProtectedStorageContextOrFallback(phenotypeContext.context));
        List contexts = contextsBuilder.build();
        int size = ((RegularImmutableList) contexts).size;
        int i = 0;
        while (true) {
          // Example: with two contexts and neither directory present, no deletion runs, success
          // stays true, and the third check returns ImmediateFuture.NULL.
          if (i >= size) {
            return success ? ImmediateFuture.NULL : GoogleSignatureVerifier.immediateFailedFuture(new IOException("Unable to remove snapshots for removed user"));
          }
          Context storageContext = (Context) contexts.get(i);
          File file = new File(storageContext.getFilesDir() + "/phenotype/shared/" + ((String) arg1));
          Log.i("PhenotypeAccountStore", "Removing snapshots for removed user");
          if (file.exists()) {
            success &= PhenotypeAccountStore.deleteRecursively(file);
          }
          i++;
        }
      // Default treats arg0 as a SingleProcProtoDataStore and reads the file Uri from fileFuture
      // with getDone. It writes obj there synchronously, then swaps cachedData for the future in
      // arg1 under the store's lock. Because the write comes first, cachedData keeps its old
      // future if writeDataSync throws.
      default:
        SingleProcProtoDataStore singleProcProtoDataStore = (SingleProcProtoDataStore) arg0;
        Uri uri = (Uri) GoogleSignatureVerifier.getDone(singleProcProtoDataStore.fileFuture);
        singleProcProtoDataStore.writeDataSync(uri, obj);
        synchronized (singleProcProtoDataStore.lock) {
          singleProcProtoDataStore.cachedData = (ListenableFuture) arg1;
        }
        return GoogleSignatureVerifier.immediateFuture(obj);
    }
  }
}
