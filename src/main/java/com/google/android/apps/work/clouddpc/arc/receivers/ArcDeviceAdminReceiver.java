/*
 * Receives device admin broadcasts and passes them to DeviceAdminReceiver's own dispatch.
 * onReceive runs the work inline for a private key alias request; for any other action it calls
 * goAsync and submits the work to a shared executor. onReceiveAsync fills the timer, setup helper
 * and lazy key resolver from the cached receiver component, then hands the intent to the inherited
 * dispatch. That dispatch reaches onChoosePrivateKeyAlias, which picks a client certificate alias
 * from stored rules, or onProfileProvisioningComplete, which starts setup.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import android.app.admin.DeviceAdminReceiver;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.WorkerKt$$ExternalSyntheticLambda1;

import com.google.android.apps.work.clouddpc.arc.DaggerArcApplicationComponent;
import com.google.android.apps.work.clouddpc.arc.base.BaseApplication;
import com.google.android.apps.work.clouddpc.arc.base.exception.ManagedProvisioningException;
import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.helpers.PrivateKeyResolver;
import com.google.android.apps.work.clouddpc.arc.base.setup.util.SetupHelper;
import com.google.android.apps.work.clouddpc.arc.base.timers.Timer;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.NonInjectionConcurrency$InstanceHolder;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture$$ExternalSyntheticLambda3;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref$ChoosePrivateKeyRule;
import com.google.android.apps.work.clouddpc.arc.services.ArcSetupService;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.DirectExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ArcDeviceAdminReceiver extends DeviceAdminReceiver {
  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{ArcDeviceAdminReceiver.class.getSimpleName()});
  
  /**
   * Set in onReceiveAsync before the inherited dispatch runs, so the callbacks can read them.
   * pendingResult is set only for actions other than the private key alias request.
   */
  public Timer managedProvisioningTimer;
  public SetupHelper setupHelper;
  public Lazy privateKeyResolverProvider;
  public BroadcastReceiver.PendingResult pendingResult;
  /**
   * Created by receiverComponent on first use and reused for the life of this instance.
   */
  private ArcReceiverComponent receiverComponent;
  
  public final void onReceiveAsync(Context context, Intent intent) {
    try {
      ArcReceiverComponent component = receiverComponent(context);
      managedProvisioningTimer = (Timer) ((DaggerArcApplicationComponent.ArcReceiverComponentImpl) component)
          .arcApplicationComponentImpl.getManagedProvisioningTimerProvider.get();
      setupHelper = ((DaggerArcApplicationComponent.ArcReceiverComponentImpl) component)
          .arcApplicationComponentImpl.arcSetupHelperImpl();
      privateKeyResolverProvider = DoubleCheck.lazy(
          ((DaggerArcApplicationComponent.ArcReceiverComponentImpl) component).privateKeyResolverProvider);
      // The fields above must already be set here, because this dispatch calls the overridden
      // callbacks that read them.
      super.onReceive(context, intent);
      // A provisioning failure is reported after the dispatch by broadcasting the setup failure
      // intent. The intent wraps a ManagedProvisioningException in a SetupStepException with empty
      // strings and an empty map.
      if ("android.app.action.PROFILE_PROVISIONING_FAILED".equals(intent.getAction())) {
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        context.sendBroadcast(setupHelper.getSetupFailureIntent(
            new SetupStepException(new ManagedProvisioningException("ARC++ managed provisioning failed"),
                "", "", new HashMap())));
      }
    } catch (IllegalStateException e) {
      // An IllegalStateException from getting the component or from the dispatch is logged as a
      // warning with the class name and not rethrown.
      Class<? extends ArcDeviceAdminReceiver> cls = getClass();
      logger.w("CloudDPC is started into an unusual state when running "
          .concat(String.valueOf(cls.getName())), e);
    }
  }
  
  /**
   * Invoked when an application requests a client certificate from the Android system. The stored
   * private key rules are checked in reverse sorted order; a rule matches when its package names
   * (if any) contain a signature-verified package of the caller and its URL pattern (if any, other
   * than ".*") matches the host of {@code uri}.
   *
   * @param context The Context in which the receiver is running.
   * @param intent The Intent being received.
   * @param uid The UID of the app that is asking for the key
   * @param uri The URI of the resource that the app is trying to access
   * @param alias The alias requested by the application
   * @return The alias of the first matching rule; without a match, null if private key selection is
   *     enabled and otherwise a random alias that belongs to no rule
   */
  @Override
  public final String onChoosePrivateKeyAlias(Context context, Intent intent, int uid, Uri uri, String alias) {
    logger.i("onChoosePrivateKey " + uid + " alias " + alias);
    // The resolver comes from a DoubleCheck lazy, so it is created on first use and reused after
    // that.
    PrivateKeyResolver resolver = (PrivateKeyResolver) privateKeyResolverProvider.get();
    Context resolverContext = resolver.context;
    List rules = new ArrayList<>();
    SharedPreferences sharedPreferences = PolicySharedPref.getSharedPreferences(resolverContext);
    List<String> aliases = new ArrayList<>();
    List<String> storedEntries = new ArrayList<>();
    // Stored entries are copied and sorted ascending, and the rules are reversed further down, so
    // the entry that sorts last is tried first: of entries A and B, B's rule is checked before
    // A's.
    storedEntries.addAll(sharedPreferences.getStringSet("privateKeyAlias", new HashSet<>()));
    Collections.sort(storedEntries);
    int size = storedEntries.size();
    for (int index = 0; index < size; index++) {
      // The alias is the second part of each stored entry.
      Iterator parts = PolicySharedPref.splitString(storedEntries.get(index));
      // An entry that splits into fewer than two parts gives no alias and is skipped.
      if (parts.hasNext()) {
        parts.next();
        if (parts.hasNext()) {
          aliases.add((String) parts.next());
        }
      }
    }
    for (String aliasName : aliases) {
      // Each rule reads its package names and URL pattern from preferences keyed by its alias.
      // Either may be missing and is then null, which places no restriction below.
      ThreadFactoryBuilder builder = PolicySharedPref$ChoosePrivateKeyRule.builder(aliasName);
      builder.setPackageNames$ar$ds(PolicySharedPref.getSharedPreferences(resolverContext)
          .getStringSet(PolicySharedPref.combineKeyBaseAndSpecializer("privateKeyAliasPackageNames_", aliasName),
              null));
      builder.ThreadFactoryBuilder$ar$daemon = PolicySharedPref.getSharedPreferences(resolverContext)
          .getString(PolicySharedPref.combineKeyBaseAndSpecializer("privateKeyAliasUrlPattern_", aliasName), null);
      rules.add(builder.buildChoosePrivateKeyRule());
    }
    List reversedRules = ApplicationsVisibilityChangedEvent.reverse(rules);
    // Collects the alias of every rule examined. When no rule matches, it holds all of them, which
    // keeps the random fallback alias apart from the real ones.
    Set<String> ruleAliases = new HashSet<>();
    for (PolicySharedPref$ChoosePrivateKeyRule rule : (List<PolicySharedPref$ChoosePrivateKeyRule>) reversedRules) {
      ruleAliases.add(rule.privateKeyAlias);
      ImmutableSet packageNames = rule.packageNames;
      boolean urlMatches = true;
      boolean matches;
      // With package names set, the uid's packages must share a name with the rule, and one of the
      // uid's packages must pass doesDeviceSignatureMatchPlaySignature. A null package list from
      // PackageManager fails the rule.
      if (packageNames != null && !packageNames.isEmpty()) {
        Context packageContext = resolver.context;
        String[] packagesForUid = packageContext.getPackageManager().getPackagesForUid(uid);
        verifyPackage: {
          if (packagesForUid != null && !Collections.disjoint(rule.packageNames,
              ApplicationsVisibilityChangedEvent.newHashSet(packagesForUid))) {
            for (String packageName : packagesForUid) {
              if (PrivateKeyResolver.doesDeviceSignatureMatchPlaySignature(packageContext, packageName)) {
                PrivateKeyResolver.logger.i("Package name verified");
                matches = true;
                break verifyPackage;
              }
            }
            PrivateKeyResolver.logger.i("Package name verification failed");
          } else {
            PrivateKeyResolver.logger.d("Package name not in rule");
          }
          matches = false;
        }
        PrivateKeyResolver.logger.i("Package name match: [" + matches + "]");
      } else {
        matches = true;
      }
      // An empty pattern or .* places no limit on the URL; any other pattern needs a uri that has
      // a host.
      if (!TextUtils.isEmpty(rule.urlPattern) && !".*".equals(rule.urlPattern)) {
        if (uri != null && uri.getHost() != null) {
          Pattern pattern = Pattern.compile(rule.urlPattern);
          if (pattern != null) {
            // Only the host text before the first colon is tested, and matches() needs all of it
            // to fit: pattern a\.b accepts host a.b but not x.a.b.
            Iterator hostParts = Splitter.on(':').split(uri.getHost()).iterator();
            if (!hostParts.hasNext() || !pattern.matcher((CharSequence) hostParts.next()).matches()) {
              urlMatches = false;
            }
            PrivateKeyResolver.logger.d("Url matched: [" + urlMatches + "]");
          } else {
            PrivateKeyResolver.logger.w("Could not generate pattern");
            urlMatches = false;
          }
        } else {
          PrivateKeyResolver.logger.d("No uri or host");
          urlMatches = false;
        }
        // A failed URL check clears a package match, so both conditions must hold.
        matches &= urlMatches;
        PrivateKeyResolver.logger.i("Url pattern match: [" + urlMatches + "]");
      }
      if (matches) {
        PrivateKeyResolver.logger.i("Found private key alias match");
        return rule.privateKeyAlias;
      }
    }
    String result = null;
    // With no match, null is returned when privateKeySelectionEnabled is true; otherwise a random
    // alias is returned.
    if (PolicySharedPref.getSharedPreferences(resolver.context).getBoolean("privateKeySelectionEnabled", false)) {
      PrivateKeyResolver.logger.i("No private key alias match found, returning null");
    } else {
      PrivateKeyResolver.logger.i("No private key alias match found, returning an invalid alias");
      // 16 random bytes encode to a 24-character Base64 string. New bytes are drawn until the
      // string equals none of the rule aliases.
      byte[] randomBytes = new byte[16];
      resolver.secureRandom.nextBytes(randomBytes);
      for (result = BaseEncoding.BASE64.encode(randomBytes); ruleAliases.contains(result);
          result = BaseEncoding.BASE64.encode(randomBytes)) {
        resolver.secureRandom.nextBytes(randomBytes);
      }
    }
    return result;
  }
  
  @Override
  public final void onProfileProvisioningComplete(Context context, Intent intent) {
    Timer timer = managedProvisioningTimer;
    // The timer is stopped and reported as a success only if it exists and is still running; it
    // stays null until onReceiveAsync has run.
    if (timer != null && timer.isRunning()) {
      timer.stopAndReport(true);
    }
    MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
    context.startService(new Intent(context, ArcSetupService.class));
  }
  
  @Override
  public final void onReceive(Context context, Intent intent) {
    ListeningExecutorService executor;
    String action;
    executor = NonInjectionConcurrency$InstanceHolder.EXECUTOR;
    action = intent.getAction();
    // DeviceAdminReceiver sets the chosen alias as the broadcast result, so this request runs
    // inline on a DirectExecutorService and finishes before onReceive returns. Every other action
    // first calls goAsync, which keeps the broadcast open after onReceive returns, and stores the
    // PendingResult.
    if ("android.app.action.CHOOSE_PRIVATE_KEY_ALIAS".equals(action)) {
      executor = new DirectExecutorService();
    } else {
      pendingResult = goAsync();
    }
    // The task is built from this receiver, the context and the intent. The listener, built from
    // this receiver, runs on the completing thread through DirectExecutor.
    executor.submit(new WorkerKt$$ExternalSyntheticLambda1(this, context, intent, 6))
        .addListener(new RetryingFuture$$ExternalSyntheticLambda3(this, 3), DirectExecutor.INSTANCE);
  }
  
  /**
   * Synchronized so that callers on different threads share one cached component; the application
   * context must be a BaseApplication.
   */
  public final synchronized ArcReceiverComponent receiverComponent(Context context) {
    if (receiverComponent == null) {
      receiverComponent = (ArcReceiverComponent)
          ((BaseApplication) context.getApplicationContext()).provideReceiverComponent();
    }
    return receiverComponent;
  }
}
