/*
 * Starts working-environment preparation by posting a task to a new handler thread and returning a
 * future at once; an adapter turns a reported failure into that future's exception. The
 * managed-configurations method is separate and synchronous: it rewrites one shared-preferences
 * entry and logs.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.impl;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport.DpcSupport;
import com.google.android.apps.work.dpcsupport.AndroidForWorkAccountSupport$1;
import com.google.android.apps.work.dpcsupport.AndroidForWorkAccountSupport$2;
import com.google.android.apps.work.dpcsupport.AndroidForWorkAccountSupport$3;
import com.google.android.apps.work.dpcsupport.WorkingEnvironmentOptions;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class DpcSupportImpl implements DpcSupport {

    /**
     * Resolved only inside updateMcmProxyConfigurations, where it is cast to a concrete factory
     * class.
     */
    private final Provider managedConfigurationsSupport;
    /**
     * get is called on every ensureWorkingEnvironment call, and its result must be a
     * GservicesLoader or the cast fails.
     */
    private final Provider androidForWorkAccountSupport;

    static {
        new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[]{"DpcSupportImpl"});
    }

    public DpcSupportImpl(Provider androidForWorkAccountSupport, Provider managedConfigurationsSupport) {
        this.androidForWorkAccountSupport = androidForWorkAccountSupport;
        this.managedConfigurationsSupport = managedConfigurationsSupport;
    }

    @Override
    public final ListenableFuture ensureWorkingEnvironment(WorkingEnvironmentOptions options) {
        MainThreadSupport$AndroidHandlerMainThreadSupport.v$ar$ds$3cd22303_0();
        // Returned unfinished; only the adapter completes it, after the posted task reports back.
        SettableFuture future = SettableFuture.create();
        GservicesLoader accountSupport = (GservicesLoader) androidForWorkAccountSupport.get();
        DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter adapter = new DpcSupportImpl$WorkingEnvironmentCallbackFutureAdapter(future);
        // Callbacks are delivered on the main thread; the work itself runs on a dedicated handler thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread("ensureWorkingEnvironment-Handler");
        // Set before start, so an exception thrown by the first posted task is also routed to the
        // adapter.
        thread.setUncaughtExceptionHandler(new AndroidForWorkAccountSupport$1(mainHandler, adapter));
        AndroidForWorkAccountSupport$2 mainThreadCallback = new AndroidForWorkAccountSupport$2(mainHandler, adapter);
        thread.start();
        // Must follow start, because getLooper waits until the started thread has prepared its
        // looper.
        Handler threadHandler = new Handler(thread.getLooper());
        // The task receives its own thread's handler along with the main-thread callback and the
        // options; the method returns before the task runs.
        threadHandler.post(new AndroidForWorkAccountSupport$3(accountSupport, threadHandler, mainThreadCallback, options));
        return future;
    }

    @Override
    public final void updateMcmProxyConfigurations() {
        // Mode 0 opens the file privately; the managed-configurations provider must be exactly
        // this factory class or the cast fails.
        SharedPreferences sharedPreferences = ((DpcSupportModule_ProvideManagedConfigurationsSupportFactory) managedConfigurationsSupport).get().context.getSharedPreferences("com.google.android.apps.work.dpcsupport.ManagedConfigurationsProxyHandler", 0);
        // A null value removes the key, and commit writes synchronously, so the change is stored
        // before the log line runs.
        sharedPreferences.edit().putString("managed_configurations_admin_component", null).commit();
        Log.i("dpcsupport", "Disabled application restrictions proxy.");
    }
}
