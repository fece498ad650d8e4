/*
 * Turns a Mojo one-argument callback into a future: the first value passed to call completes it,
 * and later values are ignored.
 */
package com.google.android.apps.work.clouddpc.arc.mojo;

import com.google.common.util.concurrent.AbstractFuture;

import org.chromium.mojo.bindings.Callbacks;

/**
 * Future backed callback.
 */
public class FutureCallback extends AbstractFuture implements Callbacks.Callback1<Object> {
  @Override
  public final void call(Object arg1) {
    set(arg1);
  }
}
