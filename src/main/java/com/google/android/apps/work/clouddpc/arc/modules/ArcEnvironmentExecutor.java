/*
 * Sends each runnable to one of three threads, chosen by mode, with target holding the object for
 * that route. That object is an ArcBridgeSupport for the Mojo thread, a BaseApplication for its
 * main looper, or a Handler.
 */
package com.google.android.apps.work.clouddpc.arc.modules;

import android.os.Handler;

import com.google.android.apps.work.clouddpc.arc.base.BaseApplication;

import java.util.concurrent.Executor;

import org.chromium.arc.bridge.ArcBridgeSupport;

/**
 * Executor that runs a runnable in the ARC environment.
 */
public final class ArcEnvironmentExecutor implements Executor {
  public final Object target;
  private final int mode;

  public ArcEnvironmentExecutor(Object bridgeSupport, int mode) {
    this.mode = mode;
    target = bridgeSupport;
  }

  @Override
  public final void execute(Runnable command) {
    // 0: Mojo thread, 1: the application's main looper, otherwise the given handler.
    switch (mode) {
      case 0:
        ((ArcBridgeSupport) target).runOnMojoThread(command);
        return;
      case 1:
        // A new Handler is built for each call on the main looper, so the command is queued on the
        // main thread.
        new Handler(((BaseApplication)target).getMainLooper()).post(command);
        return;
      default:
        ((Handler) target).post(command);
    }
  }
}
