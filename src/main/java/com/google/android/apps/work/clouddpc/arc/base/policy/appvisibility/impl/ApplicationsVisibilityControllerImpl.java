/*
 * Keeps the device's package suspension state in line with a hidden-apps policy, and lets
 * listeners subscribe to change notifications on a shared EventBus. Each updateVisibility overload
 * builds a set of candidate packages and a set of always-enabled packages, then passes both to
 * updateVisibilityImpl. That method decides, package by package, whether to suspend or unsuspend
 * it, stores the hidden set under "disabled_apps", applies both batches through
 * DevicePolicyManager, and posts an ApplicationsVisibilityChangedEvent. The stored "disabled_apps"
 * set is read back by getPackagesToConsiderForVisibilityUpdate, so packages hidden in one run are
 * reconsidered, and can be unsuspended, in the next.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.view.ViewCompat$Api20Impl;
import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityController;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.ApplicationsVisibilityUtil;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSet$Builder;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.collect.Sets$SetView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.SubscriberMethodFinder$FindState;
import org.greenrobot.eventbus.Subscription;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;

public final class ApplicationsVisibilityControllerImpl implements ApplicationsVisibilityController {
    /**
     * One static logger for all instances, tagged "ApplicationsVisibilityController"; this class
     * only calls its i method for progress and failure messages.
     */
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ApplicationsVisibilityController"});
    private final ComponentName adminComponentName;
    private final Context context;
    /**
     * Every update path casts this to ApplicationsVisibilityUtilImpl to reach its context and
     * helpers, so passing any other implementation fails with a ClassCastException on the first
     * update.
     */
    private final ApplicationsVisibilityUtil applicationVisibilityUtil;
    private final DevicePolicyManager devicePolicyManager;
    private final EventBus eventBus;
    /**
     * Taken from the application context in the constructor; only the no-argument updateVisibility
     * uses it to list packages.
     */
    private final PackageManager packageManager;

    public ApplicationsVisibilityControllerImpl(Context appContext, ApplicationsVisibilityUtil appVisibilityUtil, DevicePolicyManager devicePolicyManager, ComponentName adminComponentName, EventBus eventBus) {
        this.context = appContext;
        this.applicationVisibilityUtil = appVisibilityUtil;
        this.devicePolicyManager = devicePolicyManager;
        this.adminComponentName = adminComponentName;
        this.eventBus = eventBus;
        this.packageManager = appContext.getPackageManager();
    }

    @Override
    public final void registerListener(Object listener) {
        if (!this.eventBus.isRegistered(listener)) {
            EventBus eventBus = this.eventBus;
            Class subscriberClass = listener.getClass();
            SubscriberMethodFinder subscriberMethodFinder = eventBus.subscriberMethodFinder;
            // The cache is keyed by the listener's class, so the reflective scan below runs once
            // per class and not once per listener instance.
            List subscriberMethods = (List) SubscriberMethodFinder.METHOD_CACHE.get(subscriberClass);
            if (subscriberMethods == null) {
                // Take a find state from the pool, or create one when the pool is empty.
                SubscriberMethodFinder$FindState findState = null;
                synchronized (SubscriberMethodFinder.FIND_STATE_POOL) {
                    // The pool has four slots. The first non-null state is taken and its slot is
                    // nulled inside the lock, so two threads never share one find state.
                    for (int i = 0; i < 4; i++) {
                        SubscriberMethodFinder$FindState[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                        findState = pool[i];
                        if (findState != null) {
                            pool[i] = null;
                            break;
                        }
                    }
                }
                if (findState == null) {
                    findState = new SubscriberMethodFinder$FindState();
                }
                findState.clazz = subscriberClass;
                findState.skipSuperClasses = false;
                findState.subscriberInfo = null;
                // Walks from the listener class up through its superclasses, collecting subscriber
                // methods from each level until clazz becomes null.
                while (findState.clazz != null) {
                    SubscriberInfo subscriberInfo = findState.subscriberInfo;
                    SubscriberInfo superSubscriberInfo;
                    if (subscriberInfo != null && subscriberInfo.getSuperSubscriberInfo() != null) {
                        superSubscriberInfo = findState.subscriberInfo.getSuperSubscriberInfo();
                        if (findState.clazz != superSubscriberInfo.getSubscriberClass()) {
                            superSubscriberInfo = null;
                        }
                    } else {
                        superSubscriberInfo = null;
                    }
                    findState.subscriberInfo = superSubscriberInfo;
                    SubscriberInfo currentSubscriberInfo = findState.subscriberInfo;
                    if (currentSubscriberInfo != null) {
                        for (SubscriberMethod subscriberMethod : currentSubscriberInfo.getSubscriberMethods()) {
                            if (findState.checkAdd(subscriberMethod.method, subscriberMethod.eventType)) {
                                findState.subscriberMethods.add(subscriberMethod);
                            }
                        }
                    } else {
                        // Reflective scan of the current class in the hierarchy.
                        Method[] methods;
                        try {
                            methods = findState.clazz.getDeclaredMethods();
                        } catch (Throwable e) {
                            // If getDeclaredMethods throws, getMethods is used instead. That call
                            // already returns inherited public methods, so the superclass walk is
                            // switched off to avoid scanning those methods twice.
                            methods = findState.clazz.getMethods();
                            findState.skipSuperClasses = true;
                        }
                        for (Method method : methods) {
                            int modifiers = method.getModifiers();
                            // Public methods that are not abstract, static, bridge or synthetic.
                            if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                                Class[] parameterTypes = method.getParameterTypes();
                                // Only single-parameter methods qualify. The parameter's type
                                // becomes the event type the method receives.
                                if (parameterTypes.length == 1) {
                                    Subscribe annotation = method.getAnnotation(Subscribe.class);
                                    if (annotation != null) {
                                        Class eventType = parameterTypes[0];
                                        // checkAdd on the find state decides whether this method
                                        // and event type pair is kept. Only accepted methods are
                                        // recorded, carrying the annotation's thread mode,
                                        // priority and sticky flag.
                                        if (findState.checkAdd(method, eventType)) {
                                            ThreadMode threadMode = annotation.threadMode();
                                            findState.subscriberMethods.add(new SubscriberMethod(method, eventType, threadMode,
                                                    annotation.priority(), annotation.sticky()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // After the fallback scan, the walk ends at once, because getMethods has
                    // already covered the superclasses.
                    if (findState.skipSuperClasses) {
                        findState.clazz = null;
                    } else {
                        findState.clazz = findState.clazz.getSuperclass();
                        String className = findState.clazz.getName();
                        // Stop at system classes.
                        if (className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.")) {
                            findState.clazz = null;
                        }
                    }
                }
                // The list is copied out before the find state is cleared and pooled, because the
                // pooled state's lists are reused by later scans.
                subscriberMethods = new ArrayList<>(findState.subscriberMethods);
                // Every field is reset so that a pooled find state carries nothing from this class
                // into the next scan.
                findState.subscriberMethods.clear();
                findState.anyMethodByEventType.clear();
                findState.subscriberClassByMethodKey.clear();
                findState.methodKeyBuilder.setLength(0);
                findState.clazz = null;
                findState.skipSuperClasses = false;
                findState.subscriberInfo = null;
                // Return the find state to the first free slot of the pool.
                synchronized (SubscriberMethodFinder.FIND_STATE_POOL) {
                    // The state goes into the first empty slot. If all four slots are taken, it is
                    // dropped and left to the garbage collector.
                    for (int i = 0; i < 4; i++) {
                        SubscriberMethodFinder$FindState[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                        if (pool[i] == null) {
                            pool[i] = findState;
                            break;
                        }
                    }
                }
                // This check comes after the state is returned to the pool and before caching. A
                // class with no subscriber methods is never cached, so every registration attempt
                // for it rescans and throws.
                if (subscriberMethods.isEmpty()) {
                    throw new EventBusException("Subscriber " + subscriberClass
                            + " and its super classes have no public methods with the @Subscribe annotation");
                }
                SubscriberMethodFinder.METHOD_CACHE.put(subscriberClass, subscriberMethods);
            }
            // Holding the bus lock keeps subscriptionsByEventType and typesBySubscriber consistent
            // with each other, and with other registrations running at the same time.
            synchronized (eventBus) {
                for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) subscriberMethods) {
                    Class eventType = subscriberMethod.eventType;
                    Subscription newSubscription = new Subscription(listener, subscriberMethod);
                    CopyOnWriteArrayList subscriptions = (CopyOnWriteArrayList) eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions == null) {
                        subscriptions = new CopyOnWriteArrayList<>();
                        eventBus.subscriptionsByEventType.put(eventType, subscriptions);
                    } else if (subscriptions.contains(newSubscription)) {
                        throw new EventBusException("Subscriber " + String.valueOf(listener.getClass())
                                + " already registered to event " + eventType);
                    }
                    // Keep subscriptions ordered by descending priority.
                    int size = subscriptions.size();
                    // The loop runs up to size inclusive, so i == size appends at the end. For
                    // example, with priorities [5, 1, 1], a new priority 1 goes to index 3, after
                    // the equal entries, and a new priority 3 goes to index 1.
                    for (int i = 0; i <= size; i++) {
                        if (i == size || subscriberMethod.priority > ((Subscription) subscriptions.get(i)).subscriberMethod.priority) {
                            subscriptions.add(i, newSubscription);
                            break;
                        }
                    }
                    // This is the reverse index from listener to event types. It records one entry
                    // per subscriber method, so two methods for the same type add that type twice.
                    List subscribedEvents = (List) eventBus.typesBySubscriber.get(listener);
                    if (subscribedEvents == null) {
                        subscribedEvents = new ArrayList<>();
                        eventBus.typesBySubscriber.put(listener, subscribedEvents);
                    }
                    subscribedEvents.add(eventType);
                    // Sticky subscribers receive the stored sticky events right away, at
                    // registration. With eventInheritance on, any stored event whose class is the
                    // event type or a subtype of it is delivered. Otherwise only the entry for the
                    // exact type is looked up.
                    if (subscriberMethod.sticky) {
                        if (eventBus.eventInheritance) {
                            for (Object stickyEntry : eventBus.stickyEvents.entrySet()) {
                                Map.Entry entry = (Map.Entry) stickyEntry;
                                if (eventType.isAssignableFrom((Class) entry.getKey())) {
                                    eventBus.checkPostStickyEventToSubscription(newSubscription, entry.getValue());
                                }
                            }
                        } else {
                            eventBus.checkPostStickyEventToSubscription(newSubscription, eventBus.stickyEvents.get(eventType));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final ImmutableSet updateVisibility(List packageApplicationInfosToHide, List hiddenByDefaultApps) {
        ApplicationsVisibilityUtilImpl applicationsVisibilityUtilImpl = (ApplicationsVisibilityUtilImpl) this.applicationVisibilityUtil;
        Context context = applicationsVisibilityUtilImpl.context;
        return updateVisibilityImpl(getPackagesToConsiderForVisibilityUpdate(packageApplicationInfosToHide), applicationsVisibilityUtilImpl.getAlwaysEnabledPackagesImpl(ViewCompat$Api20Impl.getSystemPackagesWithoutLauncherIcon(context.getPackageManager(), hiddenByDefaultApps)));
    }

    @Override
    public final ImmutableSet updateVisibility(Collection packagesThatShouldBeHidden) {
        ApplicationsVisibilityUtilImpl applicationsVisibilityUtilImpl = (ApplicationsVisibilityUtilImpl) this.applicationVisibilityUtil;
        PackageManager packageManager = applicationsVisibilityUtilImpl.context.getPackageManager();
        return updateVisibilityImpl(packagesThatShouldBeHidden, applicationsVisibilityUtilImpl.getAlwaysEnabledPackagesImpl(ViewCompat$Api20Impl.getSystemPackagesWithoutLauncherIcon(packageManager, ViewCompat$Api20Impl.getAllPackageNames(packageManager, 8388609))));
    }

    @Override
    public final ImmutableSet updateVisibility() {
        // Builds the candidates from every package listed with the flag value 8388608, filtered by
        // getPackagesToConsiderForVisibilityUpdate, and then delegates to the collection overload,
        // which computes the always-enabled set.
        return updateVisibility(getPackagesToConsiderForVisibilityUpdate(ViewCompat$Api20Impl.getAllPackageNames(this.packageManager, 8388608)));
    }

    /**
     * Returns ("disabled_apps" ∪ hideVisibleApps) minus "default_hidden_apps". For example, stored
     * {a, b}, argument {b, c} and default-hidden {c} give {a, b}. The result is a view over two
     * immutable sets, so it does not change after it is returned.
     */
    private final Sets$SetView getPackagesToConsiderForVisibilityUpdate(List hideVisibleApps) {
        ImmutableSet$Builder builder = new ImmutableSet$Builder();
        ApplicationsVisibilityUtilImpl applicationsVisibilityUtilImpl = (ApplicationsVisibilityUtilImpl) this.applicationVisibilityUtil;
        SharedPreferences sharedPreferences = AppPreferences.getSharedPreferences(applicationsVisibilityUtilImpl.context);
        ImmutableSet defaultValue = RegularImmutableSet.EMPTY;
        Set modifiableStringSet = ViewCompat$Api23Impl.getModifiableStringSet(sharedPreferences, "default_hidden_apps", defaultValue);
        // Copying gives a fixed snapshot, so later edits to the modifiable preference set cannot
        // alter the difference computed below.
        ImmutableSet packagesSet = ImmutableSet.copyOf(modifiableStringSet);
        Set stringSet = ViewCompat$Api20Impl.getStringSet(this.context, "disabled_apps");
        builder.addAll(stringSet);
        builder.addAll(hideVisibleApps);
        ImmutableSet build = builder.build();
        Sets$SetView difference = ApplicationsVisibilityChangedEvent.difference(build, packagesSet);
        return difference;
    }

    /**
     * Decides, for each candidate, whether it should be suspended, and changes only packages whose
     * current state differs from that decision. It returns the packages that DevicePolicyManager
     * could not change.
     */
    private final ImmutableSet updateVisibilityImpl(Collection packagesToConsider, Set alwaysEnabledApps) {
        logger.i("Updating applications visibility...");
        ImmutableSet$Builder builder = new ImmutableSet$Builder();
        ApplicationsVisibilityUtilImpl applicationsVisibilityUtilImpl = (ApplicationsVisibilityUtilImpl) this.applicationVisibilityUtil;
        Set actionDisabledApps = ViewCompat$Api20Impl.getActionDisabledApps(applicationsVisibilityUtilImpl.context);
        Context context = applicationsVisibilityUtilImpl.context;
        Set policyDisabledApps = ViewCompat$Api23Impl.getPolicyDisabledApps(context);
        builder.addAll(actionDisabledApps);
        builder.addAll(policyDisabledApps);
        // The union of the action-disabled and policy-disabled lists; a package named in both
        // appears once.
        ImmutableSet disabledApps = builder.build();
        boolean actionDisableAll = ViewCompat$Api20Impl.getActionDisableAll(this.context);
        ImmutableSet$Builder hiddenAppsBuilder = new ImmutableSet$Builder();
        ArrayList packagesToSuspend = new ArrayList();
        ArrayList packagesToUnsuspend = new ArrayList();
        Iterator it = packagesToConsider.iterator();
        while (it.hasNext()) {
            String packageName = (String) it.next();
            // isPackageSuspended throws NameNotFoundException for an unknown package, and the
            // catch skips that package. If it was already added to the hidden builder, it still
            // ends up in the stored hidden set.
            try {
                // A package is hidden when disable-all is on or it is listed as disabled, unless
                // it is always enabled. For example, with disable-all off and disabled {x}: an
                // unsuspended x goes to the suspend batch, and a suspended y goes to the unsuspend
                // batch. An always-enabled package that is suspended gets unsuspended even under
                // disable-all.
                if ((actionDisableAll || disabledApps.contains(packageName)) && !alwaysEnabledApps.contains(packageName)) {
                    hiddenAppsBuilder.add(packageName);
                    // Packages that are already suspended stay in the hidden set but are left out
                    // of the batch, so only real changes are requested.
                    if (!isPackageDisabled(packageName)) {
                        packagesToSuspend.add(packageName);
                    }
                } else if (isPackageDisabled(packageName)) {
                    packagesToUnsuspend.add(packageName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Packages that cannot be found are skipped.
            }
        }
        ImmutableSet hiddenApps = hiddenAppsBuilder.build();
        // This replaces the previously stored set, and includes packages that were already
        // suspended. A suspended package that later drops out of the candidates is no longer
        // stored, so later runs that build candidates from "disabled_apps" will not reconsider it.
        ViewCompat$Api20Impl.putStringSet(this.context, "disabled_apps", hiddenApps);
        ImmutableSet$Builder failedPackagesBuilder = new ImmutableSet$Builder();
        if (!packagesToSuspend.isEmpty()) {
            MainThreadSupport$AndroidHandlerMainThreadSupport log = logger;
            log.i("Suspending: ".concat(packagesToSuspend.toString()));
            DevicePolicyManager devicePolicyManager = this.devicePolicyManager;
            String[] packageNames = (String[]) packagesToSuspend.toArray(new String[0]);
            // setPackagesSuspended returns the names it could not suspend. These go into the
            // return value, but they stay in the stored hidden set written above.
            String[] notSuspended = devicePolicyManager.setPackagesSuspended(this.adminComponentName, packageNames, true);
            if (notSuspended.length > 0) {
                log.i("packages not suspended: ".concat(String.valueOf(Arrays.toString(notSuspended))));
                failedPackagesBuilder.add(notSuspended);
            }
        }
        if (!packagesToUnsuspend.isEmpty()) {
            MainThreadSupport$AndroidHandlerMainThreadSupport log = logger;
            log.i("Unsuspending: ".concat(packagesToUnsuspend.toString()));
            String[] notUnsuspended;
            // This is the same call with false, to lift the suspension. Names that could not be
            // unsuspended are also added to the return value.
            notUnsuspended = this.devicePolicyManager.setPackagesSuspended(this.adminComponentName, (String[]) packagesToUnsuspend.toArray(new String[0]), false);
            if (notUnsuspended.length > 0) {
                log.i("packages not unsuspended: ".concat(String.valueOf(Arrays.toString(notUnsuspended))));
                failedPackagesBuilder.add(notUnsuspended);
            }
        }
        // The event is posted on every run, even when both batches were empty and nothing changed.
        this.eventBus.post(new ApplicationsVisibilityChangedEvent());
        ImmutableSet build = failedPackagesBuilder.build();
        // An empty result means every requested suspend and unsuspend was applied.
        return build;
    }

    private final boolean isPackageDisabled(String packageName) throws PackageManager.NameNotFoundException {
        // A package counts as "disabled" exactly when this admin reports it as suspended.
        // NameNotFoundException for an unknown package passes up to the loop in
        // updateVisibilityImpl.
        return this.devicePolicyManager.isPackageSuspended(this.adminComponentName, packageName);
    }
}
