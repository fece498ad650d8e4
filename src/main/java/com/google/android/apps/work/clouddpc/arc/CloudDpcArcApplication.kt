/*
 * Builds the application-wide dependency graph and hands out child components for services,
 * receivers and content providers, all backed by that one graph. The root component is built with
 * main-thread support bound to this application. Each provide method reads the root through
 * applicationComponent and wraps its inner component in a new child. setupInjection pulls lazy job
 * scheduler and executor providers from the same root, and migrateIfNecessary marks finished
 * devices as once compliant.
 */
package com.google.android.apps.work.clouddpc.arc

import com.google.android.apps.work.clouddpc.arc.base.BaseApplication
import com.google.android.apps.work.clouddpc.arc.base.inject.ContentProviderComponent
import com.google.android.apps.work.clouddpc.arc.base.inject.ReceiverComponent
import com.google.android.apps.work.clouddpc.arc.base.inject.ServiceComponent
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences
import com.google.common.collect.ImmutableMap
import com.google.common.collect.RegularImmutableMap

import dagger.internal.DoubleCheck
import dagger.internal.Provider


import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport`

/**
 * Extension of [BaseApplication] for instantiating [ArcApplicationComponent].
 */
class CloudDpcArcApplication :
    BaseApplication<DaggerArcApplicationComponent.ArcApplicationComponentImpl>() {
  override fun `createApplicationComponent$ar$class_merging$d99265c8_0`():
      DaggerArcApplicationComponent.ArcApplicationComponentImpl {
    val provider: Provider<*> = DaggerArcApplicationComponent.ABSENT_GUAVA_OPTIONAL_PROVIDER
    val support = `MainThreadSupport$AndroidHandlerMainThreadSupport`(this as Any)
    return DaggerArcApplicationComponent.ArcApplicationComponentImpl(support)
  }

  override fun provideServiceComponent(): ServiceComponent {
    // Each call builds a fresh child component, so children are not shared between callers, while
    // bindings held by the root stay shared across them.
    val arcApplicationComponentImpl = `applicationComponent$ar$class_merging`()
    return DaggerArcApplicationComponent.ArcServiceComponentImpl(
        arcApplicationComponentImpl.arcApplicationComponentImpl)
  }

  override fun provideReceiverComponent(): ReceiverComponent {
    val arcApplicationComponentImpl = `applicationComponent$ar$class_merging`()
    return DaggerArcApplicationComponent.ArcReceiverComponentImpl(
        arcApplicationComponentImpl.arcApplicationComponentImpl)
  }

  override fun provideContentProviderComponent(): ContentProviderComponent {
    val arcApplicationComponentImpl = `applicationComponent$ar$class_merging`()
    return DaggerArcApplicationComponent.ArcContentProviderComponentImpl(
        arcApplicationComponentImpl.arcApplicationComponentImpl)
  }

  override fun setupInjection() {
    val arcApplicationComponentImpl = `applicationComponent$ar$class_merging`()
    // DoubleCheck.lazy creates the instance on the first get() and returns that same instance
    // afterwards, so the scheduler is only built when first needed.
    jobSchedulerCompatProvider =
        DoubleCheck.lazy(arcApplicationComponentImpl.bindCloudDpcJobSchedulerCompatProvider);
    executorServiceProvider =
        DoubleCheck.lazy(
            arcApplicationComponentImpl.provideCachedThreadListeningExecutorServiceProvider);
    val map: ImmutableMap<Any, Any> = RegularImmutableMap.EMPTY
    `androidInjector$ar$class_merging$ar$class_merging$ar$class_merging` = Pair(map, map)
  }

  override fun migrateIfNecessary() {
    // Only devices whose setup has finished get the compliance flag; devices still in setup are
    // left unmarked by this call.
    if (AppPreferences.hasSetupFinished(this)) {
      AppPreferences.setWasDeviceEverCompliant(this)
    }
  }
}
