// Stand-in (stubs/) for TikTok's TracePropagation: only the members this app calls.
package com.google.apps.tiktok.tracing;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;

/** Carries the caller's trace into a callback; this app keeps no traces, so each is passed on. */
public final class TracePropagation {
  private TracePropagation() {}

  public static <I, O> AsyncFunction<I, O> propagateAsyncFunction(AsyncFunction<I, O> function) {
    return function;
  }

  public static <V> AsyncCallable<V> propagateAsyncCallable(AsyncCallable<V> callable) {
    return callable;
  }
}
