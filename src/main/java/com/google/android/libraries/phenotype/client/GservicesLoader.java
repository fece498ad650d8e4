/*
 * Holds a pair of untyped slots whose meaning depends on the constructor used: a Gservices content
 * observer, a blocking counter and flag, identity or weak-keyed registries, gradient colour stops,
 * emoji text wiring, device-policy and account lookups, work start/stop dispatch, and log tags.
 * The largest path, executeCompliance, loads stored compliance rules, matches them against
 * reported non-compliance details, adds policy-sync rules when the last sync is old enough, saves
 * and reports the result, runs the resulting device actions and records the final mitigation. Each
 * method casts the two slots to the types its constructor stored. Calling a method on an instance
 * built by a different constructor fails with a ClassCastException.
 */
package com.google.android.libraries.phenotype.client;

import _COROUTINE._BOUNDARY;

import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.provider.CallbackWrapper$1;
import androidx.core.provider.CallbackWrapper$2;
import androidx.core.provider.FontRequestWorker$TypefaceResult;
import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.view.ViewCompat$Api28Impl;
import androidx.core.view.ViewCompat$Api30Impl;
import androidx.core.view.WindowInsetsCompat$BuilderImpl;
import androidx.emoji2.viewsintegration.EmojiEditableFactory;
import androidx.emoji2.viewsintegration.EmojiKeyListener;
import androidx.emoji2.viewsintegration.EmojiTextWatcher;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.work.WorkerKt$$ExternalSyntheticLambda1;
import androidx.work.impl.Processor;
import androidx.work.impl.utils.StopWorkRunnable;

import com.google.android.apps.work.clouddpc.arc.base.deviceactions.DeviceAction;
import com.google.android.apps.work.clouddpc.arc.base.deviceactions.PendingDeviceAction;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceResolver;
import com.google.android.apps.work.clouddpc.arc.base.policy.compliance.ComplianceUtils;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.ComplianceExecutionException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.ComplianceReportException;
import com.google.android.apps.work.clouddpc.arc.base.policy.exceptions.InvalidPolicyStateException;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.content.proto.CloudDpcContent$ComplianceRuleList;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.AutoValue_ComplianceResult$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.ComplianceResult;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.IntermediateResult;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.IntermediateResult$Builder;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateResult;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateResult$Builder;
import com.google.android.apps.work.clouddpc.arc.policy.MojoPolicyService;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.util.StrictModeUtils$VmPolicyBuilderCompatS;
import com.google.android.gms.droidguard.internal.DroidGuardRequestProcessor;
import com.google.android.gms.facs.cache.FacsCacheCallOptions;
import com.google.android.gms.facs.cache.FacsCacheClient;
import com.google.android.gms.libs.filecompliance.ComplianceFactory;
import com.google.android.gms.libs.punchclock.threads.TracingHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gsf.GservicesConstants;
import com.google.android.libraries.personalization.footprints.facs.internal.sync.GmsCoreFacsService$$ExternalSyntheticLambda0;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMap$Builder;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSet$Builder;
import com.google.common.collect.RegularImmutableList;
import com.google.common.collect.RegularImmutableMap;
import com.google.common.collect.Sets$4;
import com.google.common.labs.collect.StandardUniqueList;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.gson.Gson;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite$Metadata;
import com.google.protobuf.Timestamp;
import com.google.protobuf.util.Timestamps;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ComplianceRule;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail$NonComplianceReason;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetailCondition;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$PolicySyncCondition;

import j$.time.Duration;
import j$.time.Instant;
import j$.util.DesugarCollections;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlinx.atomicfu.AtomicBoolean;
import kotlinx.atomicfu.AtomicInt;
import kotlinx.atomicfu.TraceBase$None;
import kotlinx.coroutines.scheduling.WorkQueue;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class GservicesLoader {

  /**
   * Process-wide instance; clearLoader sets it back to null whenever the watched Gservices content
   * changes.
   */
  public static GservicesLoader loader;
  /**
   * Meaning depends on the constructor, e.g. a Context, counter, lock object, DevicePolicyManager,
   * colour array or log prefix.
   */
  public final Object GservicesLoader$ar$context;
  /**
   * Meaning depends on the constructor, e.g. a ContentObserver, flag, registered set, Context,
   * stop array or log tag.
   */
  public final Object GservicesLoader$ar$observer;

  /**
   * Registers an observer on the Gservices content URI, including descendant URIs because of the
   * true flag. Any change there drops the shared instance, so the next use must build a fresh one.
   */
  public GservicesLoader(Context context) {
    this.GservicesLoader$ar$context = context;
    // A null Handler means onChange is delivered on a binder thread rather than a looper, so
    // clearLoader has to do its own locking.
    this.GservicesLoader$ar$observer = new ContentObserver(null) {
      @Override
      public void onChange(boolean selfChange) {
        GservicesLoader.clearLoader();
      }
    };
    context.getContentResolver().registerContentObserver(GservicesConstants.CONTENT_URI, true,
        (ContentObserver) this.GservicesLoader$ar$observer);
  }

  /**
   * Builds an instance with no observer, which clearLoader never has to unregister.
   */
  public GservicesLoader() {
    this.GservicesLoader$ar$context = null;
    this.GservicesLoader$ar$observer = null;
  }

  /**
   * Synchronized on the class, so a content change and another caller cannot unregister and reset
   * the singleton at the same time.
   */
  static synchronized void clearLoader() {
    GservicesLoader current = GservicesLoader.loader;
    // The observer is unregistered before the reference is dropped; otherwise a discarded instance
    // would keep receiving change callbacks.
    if (current != null) {
      Object context = current.GservicesLoader$ar$context;
      if (context != null && current.GservicesLoader$ar$observer != null) {
        ((Context) context).getContentResolver()
            .unregisterContentObserver((ContentObserver) GservicesLoader.loader.GservicesLoader$ar$observer);
      }
    }
    GservicesLoader.loader = null;
  }

  /**
   * Both arguments are null-checked through getClass(), so a null processor or executor fails here
   * with a NullPointerException instead of later on the task thread.
   */
  public GservicesLoader(Processor processor, MapEntryLite$Metadata workTaskExecutor) {
    processor.getClass();
    workTaskExecutor.getClass();
    this.GservicesLoader$ar$context = processor;
    this.GservicesLoader$ar$observer = workTaskExecutor;
  }

  /**
   * Both maps have weak keys, so entries vanish once their keys are otherwise unreachable. Both
   * are synchronized because failCalls reads them while other threads may be writing.
   */
  public GservicesLoader(byte[] marker) {
    this.GservicesLoader$ar$context = DesugarCollections.synchronizedMap(new WeakHashMap<>());
    this.GservicesLoader$ar$observer = DesugarCollections.synchronizedMap(new WeakHashMap<>());
  }

  /**
   * Returns the listener wrapped for emoji handling unless it is null, already an
   * EmojiKeyListener, or a NumberKeyListener. For example, a plain text listener is wrapped, while
   * a digits-only NumberKeyListener is returned unchanged.
   */
  public static final KeyListener getKeyListener$ar$ds(KeyListener listener) {
    if (isEmojiCapableKeyListener$ar$ds(listener) && !(listener instanceof EmojiKeyListener)
        && listener != null && !(listener instanceof NumberKeyListener)) {
      return new EmojiKeyListener(listener);
    }
    return listener;
  }

  /**
   * Only NumberKeyListener is treated as unable to take emoji, so a null listener counts as
   * capable here; getKeyListener excludes null itself.
   */
  public static final boolean isEmojiCapableKeyListener$ar$ds(KeyListener listener) {
    return !(listener instanceof NumberKeyListener);
  }

  /**
   * The direct executor makes the listener run on whatever thread completes the task, so the
   * returned future is settled without an extra hop.
   */
  public static ListenableFuture toListenableFuture(Task task) {
    SettableFuture future = new SettableFuture();
    task.addOnCompleteListener$ar$ds(DirectExecutor.INSTANCE, new GmsCoreFacsService$$ExternalSyntheticLambda0(future));
    return future;
  }

  /**
   * Used with the constructor taking char[]: the count of active blocks goes up only while the
   * flag is false. Returns false, leaving the count unchanged, once the flag has been set.
   */
  public final boolean block$room_runtime_release() {
    synchronized (this) {
      if (((AtomicBoolean) this.GservicesLoader$ar$observer).getValue()) {
        return false;
      }
      ((AtomicInt) this.GservicesLoader$ar$context).incrementAndGet();
      return true;
    }
  }

  /**
   * The stored string is passed through together with the fixed value 1L.
   */
  public final FacsCacheCallOptions buildFacsCacheCallOptions() {
    String str = (String) this.GservicesLoader$ar$observer;
    return new FacsCacheCallOptions(str, 1L);
  }

  /**
   * Uses the lock object from the short[] constructor, the same one register takes. nowEmpty is
   * true only when this call removed the last member; removing an absent object, or one of
   * several, leaves it false.
   */
  public final void deregister(Object obj) {
    boolean nowEmpty;
    synchronized (this.GservicesLoader$ar$context) {
      nowEmpty = ((Set) this.GservicesLoader$ar$observer).remove(obj) && ((Set) this.GservicesLoader$ar$observer).isEmpty();
    }
    if (nowEmpty) {
      ViewCompat$Api30Impl.elapsedRealtimeNanos$ar$ds();
    }
  }

  /**
   * Returns true only when the final combined mitigation is 0. The timer reports failure and the
   * exception is rethrown if any step after the timer starts throws.
   */
  public final boolean executeCompliance(List rules, List persistentNonComplianceDetails, boolean instantFeedback) throws ComplianceReportException, ComplianceExecutionException, InvalidPolicyStateException {
    Timer timer = ViewCompat$Api20Impl.create$ar$ds$dfd7db18_0("PolicyUpdate#compliance");
    timer.start();
    MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
    ComplianceUtils complianceUtils = (ComplianceUtils) this.GservicesLoader$ar$context;
    List complianceRules;
    try {
      // Reads the rule list saved under "compliance_rules"; a missing entry or an empty list
      // leaves no rules, so every detail stays unmatched.
      CloudDpcContent$ComplianceRuleList ruleList = (CloudDpcContent$ComplianceRuleList) ViewCompat$Api20Impl.stringToProtoLite(
          AppPreferences.getSharedPreferences(complianceUtils.context).getString("compliance_rules", null),
          CloudDpcContent$ComplianceRuleList.DEFAULT_INSTANCE.getParserForType());
      if (ruleList != null && ruleList.rules_.size() != 0) {
        complianceRules = ruleList.rules_;
      } else {
        int unused = ImmutableList.ImmutableList$ar$NoOp;
        complianceRules = RegularImmutableList.EMPTY;
      }
      String.valueOf(complianceRules);
      MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
    } catch (InvalidProtocolBufferException e) {
      // A stored rule list that cannot be parsed is treated as a broken policy state rather than
      // as having no rules.
      timer.stopAndReport(false);
      throw new InvalidPolicyStateException(e);
    }
    boolean compliant;
    try {
      // Collects every rule matched by any detail, without duplicates and in first-match order;
      // the set is saved later as "matching_compliance_rules".
      StandardUniqueList matchingRules = new StandardUniqueList(new ArrayList<>(), new HashSet<>());
      ImmutableMap$Builder detailResultBuilder = new ImmutableMap$Builder();
      IntermediateResult$Builder combinedBuilder = new IntermediateResult$Builder();
      ImmutableSet$Builder detailsBuilder = new ImmutableSet$Builder();
      // Walks the union of the incoming and persistent details, so both fresh and remembered
      // failures are matched against the rules.
      Iterator it = ViewCompat$Api23Impl.merge(rules, persistentNonComplianceDetails).iterator();
      while (it.hasNext()) {
        CloudDps$NonComplianceDetail nonComplianceDetail = (CloudDps$NonComplianceDetail) it.next();
        IntermediateResult$Builder detailBuilder = null;
        for (CloudDps$ComplianceRule complianceRule : (List<CloudDps$ComplianceRule>) complianceRules) {
          // Only rules whose condition case is 1, a non-compliance-detail condition, are matched
          // here. Policy-sync rules (case 3) are skipped in this loop and handled in the sync step
          // below.
          if (complianceRule.conditionCase_ != 1) {
            ComplianceResolver.logger.w("Compliance rule without a condition: ".concat(String.valueOf(ViewCompat$Api20Impl.prettifyGsonLite(new Gson().toJson(complianceRule)))));
          } else if (complianceRule.disableApps_ || complianceRule.wipeDevice_ || complianceRule.disableGoogleAccount_ || complianceRule.packageNamesToDisable_.size() != 0 || complianceRule.blockSetup_) {
            CloudDps$NonComplianceDetailCondition condition = complianceRule.conditionCase_ == 1 ? (CloudDps$NonComplianceDetailCondition) complianceRule.condition_ : CloudDps$NonComplianceDetailCondition.DEFAULT_INSTANCE;
            // An empty setting name acts as a wildcard. A condition with settingName "" therefore
            // matches details for every setting.
            if (condition.settingName_.isEmpty() || condition.settingName_.equals(nonComplianceDetail.settingName_)) {
              int conditionReasonNumber = condition.nonComplianceReason_;
              CloudDps$NonComplianceDetail$NonComplianceReason conditionReason = CloudDps$NonComplianceDetail$NonComplianceReason.forNumber(conditionReasonNumber);
              if (conditionReason == null) {
                conditionReason = CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN;
              }
              CloudDps$NonComplianceDetail$NonComplianceReason unknownReason = CloudDps$NonComplianceDetail$NonComplianceReason.UNKNOWN;
              // A condition reason of UNKNOWN, including any number forNumber does not recognise,
              // matches every detail reason. Otherwise the detail's reason must be the same, with
              // an unrecognised detail number counted as UNKNOWN.
              if (conditionReason != unknownReason) {
                CloudDps$NonComplianceDetail$NonComplianceReason expectedReason = CloudDps$NonComplianceDetail$NonComplianceReason.forNumber(conditionReasonNumber);
                if (expectedReason == null) {
                  expectedReason = unknownReason;
                }
                CloudDps$NonComplianceDetail$NonComplianceReason detailReason = CloudDps$NonComplianceDetail$NonComplianceReason.forNumber(nonComplianceDetail.nonComplianceReason_);
                if (detailReason == null) {
                  detailReason = unknownReason;
                }
                if (expectedReason != detailReason) {
                  continue;
                }
              }
              // An empty package name in the condition also acts as a wildcard. A non-empty one
              // must equal the detail's package exactly.
              if (!condition.packageName_.isEmpty() && !condition.packageName_.equals(nonComplianceDetail.packageName_)) {
                continue;
              } else {
                Gson gson = new Gson();
                ComplianceResolver.logger.i("Matched a NonComplianceDetailCondition: [" + String.valueOf(ViewCompat$Api20Impl.prettifyGsonLite(gson.toJson(condition))) + "]. With NonComplianceDetail: [" + String.valueOf(ViewCompat$Api20Impl.prettifyGsonLite(gson.toJson(nonComplianceDetail))) + "]");
                if (detailBuilder == null) {
                  detailBuilder = new IntermediateResult$Builder();
                }
                // Adds the rule's actions to this detail's result and records the rule in
                // matchingRules.
                ComplianceResolver.addRule(detailBuilder, complianceRule, matchingRules);
              }
            } else {
              continue;
            }
          } else {
            ComplianceResolver.logger.w("Compliance rule without an action: ".concat(String.valueOf(ViewCompat$Api20Impl.prettifyGsonLite(new Gson().toJson(complianceRule)))));
          }
        }
        // Details matched by no rule get no map entry and add nothing to the combined mitigation,
        // but they are still kept in allDetails below.
        if (detailBuilder != null) {
          IntermediateResult detailResult = detailBuilder.build();
          // Copies the detail with its rule indices cleared, so the map key and the stored detail
          // no longer depend on rule positions.
          GeneratedMessageLite$Builder detailCopyBuilder = CloudDps$NonComplianceDetail.DEFAULT_INSTANCE.createBuilder(nonComplianceDetail);
          if (!detailCopyBuilder.instance.isMutable()) {
            detailCopyBuilder.copyOnWriteInternal();
          }
          ((CloudDps$NonComplianceDetail) detailCopyBuilder.instance).complianceRuleIndices_ = CloudDps$NonComplianceDetail.emptyIntList();
          nonComplianceDetail = (CloudDps$NonComplianceDetail) detailCopyBuilder.build();
          detailResultBuilder.put$ar$ds$de9b9d28_0(nonComplianceDetail, detailResult);
          // Per-detail results are OR-ed into one: any detail that asks for a mitigation bit, or
          // for disabling all apps, sets it in the combined result.
          combinedBuilder.mitigation |= detailResult.mitigation;
          combinedBuilder.disableAll |= detailResult.disableAll;
          combinedBuilder.packageNamesToDisableBuilder.addAll$ar$ds$9575dc1a_0(detailResult.packageNamesToDisable);
        }
        // The set builder drops details that are equal after the copy, so allDetails holds each
        // one once.
        detailsBuilder.add$ar$ds$9466a68b_0(nonComplianceDetail);
      }
      IntermediateResult combinedResult = combinedBuilder.build();
      ImmutableList allDetails = detailsBuilder.build().asList();
      ImmutableMap detailResultMap = detailResultBuilder.buildOrThrow();
      int combinedMitigation = combinedResult.mitigation;
      ImmutableMap combinedModifiers = combinedResult.buildModifier();
      AutoValue_ComplianceResult$Builder resultBuilder = new AutoValue_ComplianceResult$Builder();
      int unused = ImmutableList.ImmutableList$ar$NoOp;
      // Every field gets an empty default first and is then replaced by the computed value below,
      // so the builder never sees an unset field.
      resultBuilder.setAllDetails(RegularImmutableList.EMPTY);
      resultBuilder.detailResultMap = RegularImmutableMap.EMPTY;
      resultBuilder.setMitigation(0);
      resultBuilder.setDroidGuardConditionSatisfied();
      resultBuilder.modifiers = RegularImmutableMap.EMPTY;
      resultBuilder.setAllDetails(allDetails);
      resultBuilder.detailResultMap = detailResultMap;
      resultBuilder.setMitigation(combinedMitigation);
      resultBuilder.setDroidGuardConditionSatisfied();
      resultBuilder.modifiers = combinedModifiers;
      ComplianceResult complianceResult = resultBuilder.build();
      complianceResult.toString();
      MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
      Context context = complianceUtils.context;
      // A missing "sync_timestamp" reads as 0, which becomes Instant.EPOCH. That value means never
      // synced and turns off the sync-age rules below.
      Timestamp syncTimestamp = Timestamps.fromMillis(AppPreferences.getSharedPreferences(context).getLong("sync_timestamp", 0L));
      Timestamp normalizedSyncTimestamp = Timestamps.normalizedTimestamp(syncTimestamp.seconds_, syncTimestamp.nanos_);
      Instant lastSync = Instant.ofEpochSecond(normalizedSyncTimestamp.seconds_, normalizedSyncTimestamp.nanos_);
      if (!Instant.EPOCH.equals(lastSync)) {
        // A real sync time is shifted by the user's clock adjustment before the age is measured.
        ViewCompat$Api28Impl.updateTimeDiff$ar$ds(context);
        lastSync = lastSync.plus(ViewCompat$Api28Impl.getUserTimeAdjustment(context));
      }
      long millisSinceSync = Duration.between(lastSync, Instant.now()).toMillis();
      // Policy-sync rules are looked at only after at least 60,000 ms without a sync. For example,
      // a last sync two hours ago gives 7,200,000 ms, which passes this gate.
      if (!Instant.EPOCH.equals(lastSync) && millisSinceSync >= 60000L) {
        IntermediateResult$Builder syncBuilder = new IntermediateResult$Builder();
        for (CloudDps$ComplianceRule complianceRule : (List<CloudDps$ComplianceRule>) complianceRules) {
          if (complianceRule.conditionCase_ == 3) {
            CloudDps$PolicySyncCondition policySyncCondition = (CloudDps$PolicySyncCondition) complianceRule.condition_;
            // A sync rule applies only when its maxTimeWithoutSync_ field is present (bit 1) and
            // the elapsed milliseconds reach it. With 7,200,000 ms elapsed, a rule with 3,600,000
            // is added and one with 10,800,000 is not.
            if ((policySyncCondition.bitField0_ & 1) != 0 && millisSinceSync >= policySyncCondition.maxTimeWithoutSync_) {
              ComplianceResolver.addRule(syncBuilder, complianceRule, matchingRules);
            }
          }
        }
        // The earlier detail-based mitigation is kept, so the sync result can only add bits to it.
        syncBuilder.mitigation |= complianceResult.mitigation;
        // Bit 8 carries a package list in its modifier bundle. A missing bundle or list becomes
        // disable-all, and a present one is copied so the rebuilt modifiers keep those packages.
        if ((complianceResult.mitigation & 8) != 0) {
          Bundle bundle = (Bundle) complianceResult.modifiers.get(8);
          if (bundle == null) {
            syncBuilder.disableAll = true;
          } else {
            ArrayList<String> stringArrayList = bundle.getStringArrayList("packageNamesToDisable");
            if (stringArrayList == null) {
              syncBuilder.disableAll = true;
            } else {
              syncBuilder.packageNamesToDisableBuilder.addAll$ar$ds$9575dc1a_0(stringArrayList);
            }
          }
        }
        IntermediateResult syncResult = syncBuilder.build();
        // Copies the detail-based result and replaces only its mitigation and modifiers;
        // allDetails and the detail map are carried over unchanged.
        AutoValue_ComplianceResult$Builder syncResultBuilder = new AutoValue_ComplianceResult$Builder(complianceResult);
        syncResultBuilder.setMitigation(syncResult.mitigation);
        syncResultBuilder.modifiers = syncResult.buildModifier();
        complianceResult = syncResultBuilder.build();
      }
      complianceResult.toString();
      MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
      if (!instantFeedback) {
        ImmutableList currentDetails = complianceResult.allDetails;
        List localNonCompliantDetails = AppPreferences.getLocalNonCompliantDetails(complianceUtils.context);
        if (ApplicationsVisibilityChangedEvent.size(currentDetails) == ApplicationsVisibilityChangedEvent.size(localNonCompliantDetails)) {
          ImmutableSet currentSet = ImmutableSet.copyOf((Iterable) currentDetails);
          ImmutableSet storedSet = ImmutableSet.copyOf((Iterable) localNonCompliantDetails);
          currentSet.getClass();
          storedSet.getClass();
          if (new Sets$4(currentSet, storedSet).isEmpty()) {
            // The result of this lookup is not used; reporting always continues.
            AppPreferences.getNonCompliantDetails(complianceUtils.context, "sticky_server_non_compliant_policies").isEmpty();
          }
        }
      }
      MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
      // Saves the full detail list as the local non-compliance record before reporting. The next
      // run without instant feedback compares against this record.
      AppPreferences.setNonCompliantDetails(complianceUtils.context, "local_non_compliant_policies", complianceResult.allDetails);
      MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
      WorkQueue complianceManager = complianceUtils.complianceManager;
      ((MojoPolicyService) complianceManager.WorkQueue$ar$consumerIndex).reportCompliance(complianceResult.allDetails, PolicySharedPref.getPolicyHash((Context) complianceManager.WorkQueue$ar$lastScheduledTask));
      Context managerContext = (Context) complianceManager.WorkQueue$ar$lastScheduledTask;
      // The report timestamp is stored under a key tied to the current token, so each token keeps
      // its own last-report time.
      AppPreferences.getSharedPreferences(managerContext).edit().putLong(ViewCompat$Api23Impl.combineKeyBaseAndSpecializer("latest_compliance_report_timestamp", AppPreferences.getTokenKey(managerContext)), ViewCompat$Api20Impl.currentTimeMillis$ar$ds$1a7b8230_0()).apply();
      AppPreferences.setServerSyncTimeStampToNow(managerContext);
      AppPreferences.setWasDeviceEverCompliant((Context) complianceManager.WorkQueue$ar$lastScheduledTask);
      List executedActions = new ArrayList<>();
      try {
        ComplianceResolver complianceResolver = (ComplianceResolver) complianceManager.WorkQueue$ar$blockingTasksInBuffer;
        int mitigation = complianceResult.mitigation;
        Map modifiers = complianceResult.modifiers;
        ImmutableList$Builder actionsBuilder = new ImmutableList$Builder();
        // Sorting the registered flags makes pending actions follow ascending flag order. For
        // example, mitigation 9 (bits 1 and 8) with flags [1, 8, 128] queues the actions for 1 and
        // 8.
        List flags = new ArrayList<>(complianceResolver.deviceActions.keySet());
        Collections.sort(flags);
        int size = flags.size();
        boolean noFlaggedActionExecuted = true;
        for (int index = 0; index < size; index++) {
          Integer flag = (Integer) flags.get(index);
          int flagValue = flag;
          if ((flagValue & mitigation) != 0) {
            ComplianceResolver.logger.d("Adding action for: " + flagValue + " " + String.valueOf(complianceResolver.deviceActions.get(flag)));
            DeviceAction deviceAction = (DeviceAction) complianceResolver.deviceActions.get(flag);
            Bundle actionParams = (Bundle) modifiers.get(flag);
            // A flag present as a key but mapped to null fails here with a NullPointerException
            // before any action runs.
            if (deviceAction == null) {
              throw new NullPointerException("Null action");
            }
            // A flag with no modifiers still gets an empty bundle, so actions never receive null
            // parameters.
            if (actionParams == null) {
              actionParams = new Bundle();
            }
            actionsBuilder.add$ar$ds$4f674a09_0(new PendingDeviceAction(deviceAction, actionParams));
          }
        }
        for (Object pending : actionsBuilder.build()) {
          PendingDeviceAction pendingDeviceAction = (PendingDeviceAction) pending;
          // Of the queued actions, only those whose getFlag() is 8 are executed. Each get() waits
          // for that action to finish before the next one starts.
          if (pendingDeviceAction.action.getFlag() == 8) {
            pendingDeviceAction.action.execute(pendingDeviceAction.paramsBundle).get();
            executedActions.add(pendingDeviceAction.action.toString());
            noFlaggedActionExecuted = false;
          }
        }
        // Without an executed flag-8 action, the action registered for flag 128 runs instead.
        if (noFlaggedActionExecuted) {
          Integer fallbackFlag = 128;
          ((DeviceAction) ((Map) complianceManager.WorkQueue$ar$producerIndex).get(fallbackFlag)).execute(new Bundle()).get();
          executedActions.add(((DeviceAction) ((Map) complianceManager.WorkQueue$ar$producerIndex).get(fallbackFlag)).toString());
        }
      } catch (InterruptedException | ExecutionException e) {
        // Restores the interrupt status so callers further up can still see the interruption.
        if (e instanceof InterruptedException) {
          Thread.currentThread().interrupt();
        }
        // The exception carries the names of the actions that finished before the failure, so
        // partial execution can be reported.
        throw new ComplianceExecutionException(e, executedActions);
      }
      PolicyUpdateResult$Builder updateBuilder = new PolicyUpdateResult$Builder();
      // Bit 1 together with 0x1a gives 27 (bits 1, 2, 8 and 16). The check below passes only if
      // setMitigation supplies bit 4, making 31, and a details list has been set.
      updateBuilder.setFlags |= 1;
      updateBuilder.setMitigation();
      updateBuilder.setNonComplianceDetails(RegularImmutableList.EMPTY);
      updateBuilder.setFlags |= 0x1a;
      updateBuilder.setNonComplianceDetails(RegularImmutableList.EMPTY);
      updateBuilder.setMitigation();
      // Each clear bit adds its property name to the message. For example, 27 with details present
      // would report just " mitigation".
      if (updateBuilder.setFlags != 31 || updateBuilder.nonComplianceDetails == null) {
        StringBuilder missing = new StringBuilder();
        if ((updateBuilder.setFlags & 1) == 0) {
          missing.append(" wasComplianceReported");
        }
        if ((updateBuilder.setFlags & 2) == 0) {
          missing.append(" policyFetchRequired");
        }
        if (updateBuilder.nonComplianceDetails == null) {
          missing.append(" nonComplianceDetails");
        }
        if ((updateBuilder.setFlags & 4) == 0) {
          missing.append(" mitigation");
        }
        if ((updateBuilder.setFlags & 8) == 0) {
          missing.append(" basicIntegrityFailureCount");
        }
        if ((updateBuilder.setFlags & 0x10) == 0) {
          missing.append(" ctsProfileMatchFailureCount");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
      }
      PolicyUpdateResult policyUpdateResult = new PolicyUpdateResult(updateBuilder.nonComplianceDetails);
      policyUpdateResult.toString();
      MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
      int finalMitigation = complianceResult.mitigation;
      MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
      // The final mitigation is saved for later reads; 0 here means the device is treated as
      // compliant.
      AppPreferences.getSharedPreferences(complianceUtils.context).edit().putInt("non_compliance_mitigation", finalMitigation).apply();
      // The stored failed-policy list merges the server details, empty here, with the actionable
      // local details.
      AppPreferences.setNonCompliantDetails(complianceUtils.context, "non_compliant_policies", ViewCompat$Api23Impl.merge(policyUpdateResult.nonComplianceDetails, complianceResult.actionableDetails()).asList());
      AppPreferences.setComplianceRules(complianceUtils.context, "matching_compliance_rules", matchingRules);
      ComplianceUtils.logger.i("Local mitigation: [" + complianceResult.mitigation + "]. Local modifiers: [" + String.valueOf(complianceResult.modifiers) + "]. Server mitigation: [0]");
      ViewCompat$Api23Impl.logNonComplianceDetails(ComplianceUtils.logger, "All", complianceResult.allDetails);
      ViewCompat$Api23Impl.logNonComplianceDetails(ComplianceUtils.logger, "Local", complianceResult.actionableDetails());
      ViewCompat$Api23Impl.logNonComplianceDetails(ComplianceUtils.logger, "Server", policyUpdateResult.nonComplianceDetails);
      compliant = finalMitigation == 0;
    } catch (Throwable t) {
      timer.stopAndReport(false);
      throw t;
    }
    timer.stopAndReport(true);
    return compliant;
  }

  /**
   * Each map is copied under its own lock, and failing happens outside the locks, so callbacks
   * cannot deadlock against registration. Entries whose Boolean value is false are failed only
   * when mayInterruptIfRunning is true; entries marked true are always failed.
   */
  public final void failCalls(boolean mayInterruptIfRunning, Status status) {
    Map pendingResults;
    synchronized (this.GservicesLoader$ar$context) {
      pendingResults = new HashMap<>((Map) this.GservicesLoader$ar$context);
    }
    Map pendingTasks;
    synchronized (this.GservicesLoader$ar$observer) {
      pendingTasks = new HashMap<>((Map) this.GservicesLoader$ar$observer);
    }
    for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
      if (!mayInterruptIfRunning && !((Boolean) entry.getValue())) {
        continue;
      }
      ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
    }
    for (Map.Entry entry : (Set<Map.Entry>) pendingTasks.entrySet()) {
      if (!mayInterruptIfRunning && !((Boolean) entry.getValue())) {
        continue;
      }
      ((MainThreadSupport$AndroidHandlerMainThreadSupport) entry.getKey()).trySetException(new ApiException(status));
    }
  }

  public final List getAllFailedPolicies() {
    // Reads the details saved under "local_non_compliant_policies" by executeCompliance through
    // the stored Context.
    return AppPreferences.getLocalNonCompliantDetails((Context) this.GservicesLoader$ar$observer);
  }

  public final boolean isDeviceOrProfileOwner() {
    // Checks device ownership first; profile ownership is queried only when that check is false.
    return isDeviceOwner() || isProfileOwner();
  }

  public final boolean isDeviceOwner() {
    // Used with the constructor that stores a Context and its DevicePolicyManager; the check is
    // for this app's own package.
    String packageName = ((Context) this.GservicesLoader$ar$observer).getPackageName();
    return ((DevicePolicyManager) this.GservicesLoader$ar$context).isDeviceOwnerApp(packageName);
  }

  public final boolean isOrganizationOwnedDeviceWithManagedProfile() {
    return ((DevicePolicyManager) this.GservicesLoader$ar$context).isOrganizationOwnedDeviceWithManagedProfile();
  }

  public final boolean isProfileOwner() {
    String packageName = ((Context) this.GservicesLoader$ar$observer).getPackageName();
    return ((DevicePolicyManager) this.GservicesLoader$ar$context).isProfileOwnerApp(packageName);
  }

  /**
   * Formats only when arguments are given, so a message containing a bare '%' with no arguments is
   * logged as is. Locale.US keeps digits and separators stable on any device. For example, with
   * prefix "[x] ", w("n=%d", 3) logs "[x] n=3" under the stored tag.
   */
  public final void w(String format, Object... args) {
    String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
    Log.w((String) this.GservicesLoader$ar$observer, ((String) this.GservicesLoader$ar$context).concat(message));
  }

  public final void onTypefaceResult(FontRequestWorker$TypefaceResult typefaceResult) {
    // A result code of 0 posts the typeface to the callback; any other code posts the failure
    // path. Both run on the stored executor instead of the calling thread.
    if (typefaceResult.mResult == 0) {
      Typeface typeface = typefaceResult.mTypeface;
      ((Executor) this.GservicesLoader$ar$observer).execute(new CallbackWrapper$1((MainThreadSupport$AndroidHandlerMainThreadSupport) this.GservicesLoader$ar$context, typeface, 0));
    } else {
      ((Executor) this.GservicesLoader$ar$observer).execute(new CallbackWrapper$2(0));
    }
  }

  /**
   * Locks the same object as deregister, so adding and the remove-and-empty check never
   * interleave.
   */
  public final void register$ar$ds$2e119d80_0(Object obj) {
    synchronized (this.GservicesLoader$ar$context) {
      ((Set) this.GservicesLoader$ar$observer).add(obj);
    }
  }

  /**
   * Starting is handed to the task thread instead of being done inline on the caller's thread.
   */
  public final void startWork$ar$class_merging$370f648a_0$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport androidHandlerMainThreadSupport, WindowInsetsCompat$BuilderImpl builderImpl) {
    ((MapEntryLite$Metadata) this.GservicesLoader$ar$observer).executeOnTaskThread(new WorkerKt$$ExternalSyntheticLambda1(this, androidHandlerMainThreadSupport, builderImpl, 3));
  }

  /**
   * Starts work with no extra runtime details, which are passed as null.
   */
  public final void startWork$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport androidHandlerMainThreadSupport) {
    startWork$ar$class_merging$370f648a_0$ar$class_merging$ar$class_merging$ar$class_merging(androidHandlerMainThreadSupport, null);
  }

  /**
   * Stopping is queued on the same task thread, so a stop sent after a start runs after it.
   */
  public final void stopWork$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport androidHandlerMainThreadSupport, int stopReason) {
    ((MapEntryLite$Metadata) this.GservicesLoader$ar$observer).executeOnTaskThread(new StopWorkRunnable((Processor) this.GservicesLoader$ar$context, androidHandlerMainThreadSupport, false, stopReason));
  }

  /**
   * Each unblock must pair with a successful block. For example, one block followed by two
   * unblocks takes the count to -1 and the second unblock throws, leaving the count at -1.
   */
  public final void unblock$room_runtime_release() {
    synchronized (this) {
      ((AtomicInt) this.GservicesLoader$ar$context).decrementAndGet$ar$ds();
      if (((AtomicInt) this.GservicesLoader$ar$context).value < 0) {
        throw new IllegalStateException("Unbalanced call to unblock() detected.");
      }
    }
  }

  /**
   * Stores both values as given: the first argument in the context slot, the second in the
   * observer slot.
   */
  public GservicesLoader(Object first, Object second) {
    this.GservicesLoader$ar$context = first;
    this.GservicesLoader$ar$observer = second;
  }

  public GservicesLoader(byte[] marker, byte[] otherMarker) {
    // Starts with an empty list in the observer slot and an empty map in the context slot.
    this.GservicesLoader$ar$observer = new ArrayList<>();
    this.GservicesLoader$ar$context = new HashMap<>();
    new HashMap<>();
  }

  /**
   * Stores the arguments in the opposite order from the two-argument constructor: the first goes
   * into the observer slot.
   */
  public GservicesLoader(Object first, Object second, char[] marker) {
    this.GservicesLoader$ar$observer = first;
    this.GservicesLoader$ar$context = second;
  }

  public GservicesLoader(Object first, Object second, byte[] marker) {
    this.GservicesLoader$ar$context = first;
    this.GservicesLoader$ar$observer = second;
  }

  /**
   * Keeps the application context rather than the one passed in, so a short-lived component is not
   * held alive.
   */
  public GservicesLoader(Context context, ComponentName componentName) {
    this.GservicesLoader$ar$observer = context.getApplicationContext();
    this.GservicesLoader$ar$context = componentName;
    Log.i("dpcsupport", "Version: 20240925");
  }

  public GservicesLoader(JobParameters jobParameters) {
    // The extras are copied into a new Bundle, so later changes to the job's extras do not reach
    // this instance. The tag comes from "CloudDpcJobTagExtra" and is null if that key is missing.
    this((Object) new Bundle(jobParameters.getExtras()), (Object) jobParameters.getExtras().getString("CloudDpcJobTagExtra"), (char[]) null);
  }

  public GservicesLoader(char[] marker) {
    // The counter starts at 0 and the flag at false, so block succeeds until the flag is set.
    TraceBase$None none = TraceBase$None.INSTANCE;
    this.GservicesLoader$ar$context = new AtomicInt(0, none);
    TraceBase$None none2 = TraceBase$None.INSTANCE;
    this.GservicesLoader$ar$observer = new AtomicBoolean(false, none2);
  }

  public GservicesLoader(short[] marker) {
    this.GservicesLoader$ar$context = new Object();
    // An identity-based set: two equal but distinct objects are both kept, and deregister removes
    // only the exact instance registered.
    this.GservicesLoader$ar$observer = Collections.newSetFromMap(new IdentityHashMap<>());
    int settableFutureNoOp = SettableFuture.SettableFuture$ar$NoOp;
    int executionListNoOp = ExecutionList.ExecutionList$ar$NoOp;
  }

  /**
   * Builds parallel colour and stop arrays of colors.size() entries. A shorter stops list throws
   * IndexOutOfBoundsException, and a null element throws NullPointerException when unboxed.
   */
  public GservicesLoader(List colors, List stops) {
    int size = colors.size();
    this.GservicesLoader$ar$context = new int[size];
    this.GservicesLoader$ar$observer = new float[size];
    for (int i = 0; i < size; i++) {
      int intValue = (Integer) colors.get(i);
      ((int[]) this.GservicesLoader$ar$context)[i] = intValue;
      float floatValue = (Float) stops.get(i);
      ((float[]) this.GservicesLoader$ar$observer)[i] = floatValue;
    }
  }

  /**
   * Two colours get stops at 0 and 1, so the blend spans the whole range.
   */
  public GservicesLoader(int start, int end) {
    this.GservicesLoader$ar$context = new int[]{start, end};
    this.GservicesLoader$ar$observer = new float[]{0.0f, 1.0f};
  }

  /**
   * The centre colour sits exactly halfway, at stop 0.5.
   */
  public GservicesLoader(int start, int center, int end) {
    this.GservicesLoader$ar$context = new int[]{start, center, end};
    this.GservicesLoader$ar$observer = new float[]{0.0f, 0.5f, 1.0f};
  }

  /**
   * Wraps a nested instance built from the same EditText, which installs the emoji watcher and
   * editable factory on it.
   */
  public GservicesLoader(EditText editText, byte[] marker) {
    this.GservicesLoader$ar$observer = editText;
    this.GservicesLoader$ar$context = new GservicesLoader(editText);
  }

  public GservicesLoader(TextView textView) {
    this.GservicesLoader$ar$observer = textView;
    this.GservicesLoader$ar$context = new MainThreadSupport$AndroidHandlerMainThreadSupport(textView);
  }

  /**
   * The watcher is attached before the editable factory is replaced, and both act on this EditText
   * from then on.
   */
  public GservicesLoader(EditText editText) {
    this.GservicesLoader$ar$context = editText;
    this.GservicesLoader$ar$observer = new EmojiTextWatcher(editText);
    editText.addTextChangedListener((TextWatcher) this.GservicesLoader$ar$observer);
    Editable.Factory factory = EmojiEditableFactory.getInstance();
    editText.setEditableFactory(factory);
  }

  public GservicesLoader(SavedStateRegistryImpl savedStateRegistryImpl) {
    this.GservicesLoader$ar$observer = savedStateRegistryImpl;
    this.GservicesLoader$ar$context = new MainThreadSupport$AndroidHandlerMainThreadSupport(savedStateRegistryImpl, null);
  }

  public GservicesLoader(Context context, byte[] marker, byte[] secondMarker, byte[] thirdMarker) {
    this.GservicesLoader$ar$observer = context;
    // Keeps the Context with its DevicePolicyManager for the ownership checks above.
    this.GservicesLoader$ar$context = (DevicePolicyManager) context.getSystemService("device_policy");
  }

  public GservicesLoader(Context context, byte[] marker, byte[] secondMarker) {
    this.GservicesLoader$ar$context = (AccountManager) context.getSystemService("account");
    // Pairs the AccountManager with a nested device-policy instance for the same context.
    this.GservicesLoader$ar$observer = new GservicesLoader(context, (byte[]) null, (byte[]) null, (byte[]) null);
  }

  public GservicesLoader(Context context, byte[] marker) {
    this.GservicesLoader$ar$context = context;
    // Keeps the context together with the DroidGuardRequestProcessor instance returned for it.
    this.GservicesLoader$ar$observer = DroidGuardRequestProcessor.getInstance(context);
    new TracingHandler(context.getMainLooper());
  }

  public GservicesLoader(Context context, ComplianceUtils complianceUtils) {
    this.GservicesLoader$ar$observer = context;
    this.GservicesLoader$ar$context = complianceUtils;
  }

  public GservicesLoader(File file, String name) {
    this.GservicesLoader$ar$observer = file;
    StrictModeUtils$VmPolicyBuilderCompatS pathChecker = ComplianceFactory.pathChecker$ar$class_merging$ar$class_merging;
    // Resolves the name against the given directory through the configured path handling, and
    // stores the resulting File while keeping the directory in the other slot.
    String path = StrictModeUtils$VmPolicyBuilderCompatS.$default$handleFilepath$ar$class_merging$ar$ds(file, name);
    this.GservicesLoader$ar$context = new File(path);
  }

  public GservicesLoader(FacsCacheClient facsCacheClient, String str) {
    this.GservicesLoader$ar$context = facsCacheClient;
    // A null string fails here with a NullPointerException; buildFacsCacheCallOptions relies on it
    // being set.
    str.getClass();
    this.GservicesLoader$ar$observer = str;
  }

  public GservicesLoader(String first, String second) {
    // Only the first string is null-checked; the second may be null.
    first.getClass();
    this.GservicesLoader$ar$context = first;
    this.GservicesLoader$ar$observer = second;
  }

  public GservicesLoader(String first, String second, byte[] marker) {
    // Here the second string is the required one and is stored in the context slot; the first,
    // unchecked, goes into the observer slot.
    second.getClass();
    this.GservicesLoader$ar$observer = first;
    this.GservicesLoader$ar$context = second;
  }

  public GservicesLoader(String... parts) {
    // The joined parts become the prefix that w places before every message, and "Auth" is the
    // tag.
    String str = _BOUNDARY.ArtificialStackFrames$ar$MethodMerging$dc56d17a_11(parts);
    this.GservicesLoader$ar$context = str;
    this.GservicesLoader$ar$observer = "Auth";
    // Probes the log levels from VERBOSE upwards until one is loggable.
    for (int i = 2; i <= 7 && !Log.isLoggable((String) this.GservicesLoader$ar$observer, i); i++) {
    }
  }
}
