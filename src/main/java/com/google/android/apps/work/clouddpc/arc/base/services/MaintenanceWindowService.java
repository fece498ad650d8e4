/*
 * Keeps an injected PackageInstaller.SessionCallback registered with the system package installer
 * for as long as the service runs. The first start triggers onCreate, which injects fields through
 * a lazily built BaseServiceComponent. If injection throws IllegalStateException, the service
 * stops itself and logs a warning instead. Every start command then registers sessionCallback and
 * asks to be kept sticky. Registering depends on onCreate having injected the callback first.
 */
package com.google.android.apps.work.clouddpc.arc.base.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.IBinder;

import androidx.core.view.ViewCompat$Api23Impl;

import javax.inject.Inject;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A service that listens to package installer session events.
 */
public final class MaintenanceWindowService extends Service {

  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(
          new String[] {"MaintenanceWindowService"});

  @Inject public PackageInstaller.SessionCallback sessionCallback;

  private BaseServiceComponent serviceComponent;

  /**
   * Uses an explicit intent to this class, so only this service is started. onCreate runs once per
   * service instance, while onStartCommand runs on every call.
   */
  public static void startService(Context context) {
    Intent intent = new Intent(context, MaintenanceWindowService.class);
    context.startService(intent);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind; the service is only ever started.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    try {
      serviceComponent().injectMaintenanceWindowService(this);
    } catch (IllegalStateException e) {
      stopSelf();
      Class<? extends MaintenanceWindowService> clazz = getClass();
      logger.w("CloudDPC is started into an unusual state. Stop running "
          + clazz.getName(), e);
      return;
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (sessionCallback == null) {
      return Service.START_NOT_STICKY;
    }
    PackageInstaller packageInstaller = getPackageManager().getPackageInstaller();
    // Runs on every start command, so any earlier registration is removed before registering again.
    packageInstaller.unregisterSessionCallback(sessionCallback);
    packageInstaller.registerSessionCallback(sessionCallback);
    // START_STICKY asks the system to recreate the service after it is killed. The intent is never
    // read here, so the null intent of a sticky restart needs no handling.
    return Service.START_STICKY;
  }

  @Override
  public void onDestroy() {
    if (sessionCallback != null) {
      getPackageManager().getPackageInstaller().unregisterSessionCallback(sessionCallback);
    }
    super.onDestroy();
  }

  /**
   * Synchronized so concurrent callers build at most one component per service instance; later
   * calls return the cached one.
   */
  public synchronized BaseServiceComponent serviceComponent() {
    if (serviceComponent == null) {
      serviceComponent =
          (BaseServiceComponent) ViewCompat$Api23Impl.checkedProvideServiceComponent(this, BaseServiceComponent.class);
    }
    return serviceComponent;
  }
}
