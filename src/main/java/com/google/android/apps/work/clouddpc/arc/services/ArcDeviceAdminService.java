/*
 * Keeps three runtime broadcast receivers (account state, package install, package update)
 * registered while this device admin service is alive. onCreate fills the shared static receiver
 * set and registers each entry, and onDestroy unregisters every entry of that same set. Both
 * helpers are synchronized on the service instance, and the set is static, so all instances of the
 * class share it.
 */
package com.google.android.apps.work.clouddpc.arc.services;

import android.app.admin.DeviceAdminService;
import android.content.Context;

import androidx.core.provider.CallbackWrapper$1$$ExternalSyntheticApiModelOutline0;
import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.receivers.AccountStateReceiver;
import com.google.android.apps.work.clouddpc.arc.base.receivers.PackageInstallReceiver;
import com.google.android.apps.work.clouddpc.arc.base.receivers.PackageUpdateReceiver;
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.RuntimeReceiver;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public class ArcDeviceAdminService extends DeviceAdminService {

  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"ArcDeviceAdminService"});
  /**
   * Static and shared by every instance; unregisterReceivers walks this same set, so only
   * receivers added here are ever unregistered.
   */
  private static final Set runtimeReceivers = new HashSet();

  /**
   * Adds fresh receiver objects to the shared set, then registers every member of the set with
   * this service as context, each with its own intent filter.
   */
  private final synchronized void registerReceivers() {
    runtimeReceivers.add(new AccountStateReceiver());
    runtimeReceivers.add(new PackageInstallReceiver());
    runtimeReceivers.add(new PackageUpdateReceiver());
    Iterator it = runtimeReceivers.iterator();
    while (it.hasNext()) {
      RuntimeReceiver runtimeReceiver = (RuntimeReceiver) it.next();
      // On Android T and later the receiver is registered with an explicit export flag.
      if (ViewCompat$Api20Impl.isAtleastT()) {
        CallbackWrapper$1$$ExternalSyntheticApiModelOutline0.m((Context) this, runtimeReceiver.getReceiver(), runtimeReceiver.getIntentFilter(), 2);
      } else {
        // Releases before T take the overload with no flags argument.
        CallbackWrapper$1$$ExternalSyntheticApiModelOutline0.m((Context) this, runtimeReceiver.getReceiver(), runtimeReceiver.getIntentFilter());
      }
    }
  }

  private final synchronized void unregisterReceivers() {
    Iterator it = runtimeReceivers.iterator();
    while (it.hasNext()) {
      CallbackWrapper$1$$ExternalSyntheticApiModelOutline0.m((Context) this, ((RuntimeReceiver) it.next()).getReceiver());
    }
    runtimeReceivers.clear();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    logger.d("onCreate");
    // Registration runs only after the base class has finished its own creation.
    registerReceivers();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    logger.d("onDestroy");
    // Unregisters the receivers held in the shared set after the base class teardown.
    unregisterReceivers();
  }
}
