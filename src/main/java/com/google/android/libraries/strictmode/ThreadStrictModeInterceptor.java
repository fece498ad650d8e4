/*
 * Declares the shared no-op constant for StrictMode interceptors; evaluating initialize sets
 * initialized to true when the interface's constants are initialized.
 */
package com.google.android.libraries.strictmode;

import com.google.common.collect.ImmutableList;

/** Interceptor for handling specific strict mode violations. */
public interface ThreadStrictModeInterceptor {
  static final boolean initialized = initialize();

  static boolean initialize() {
    ImmutableList<Integer> unused = ImmutableList.of(1, 2, 3, 4, 8, 16, 32, 64);
    return true;
  }

  /** Always zero. */
  static final int noOp = 0;
}
