/*
 * Holds the configuration that ViolationListener reads on every reported violation: the allowlist
 * entries checked first, and the penalties run when none of them matches. All three values are
 * stored as given, with no null checks.
 */
package com.google.android.libraries.strictmode;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Executor;

/**
 * Implementation of a {@code ThreadStrictModeInterceptor} holding the allowlist entries and the
 * custom penalties.
 */
public final class ThreadStrictModeInterceptorP implements ThreadStrictModeInterceptor {
  /**
   * Run in list order, each one once per violation that is not allowlisted.
   */
  public final ImmutableList<CustomStrictModePenalty> customPenalties;
  /**
   * Each entry returns a mask, or null for no match; the first entry whose mask covers the
   * violation ends processing.
   */
  public final ImmutableList<Function<Violation, Integer>> allowlistEntries;
  public final Executor executor;

  public ThreadStrictModeInterceptorP(
      Executor executor,
      ImmutableList<Function<Violation, Integer>> allowlistEntries,
      ImmutableList<CustomStrictModePenalty> customPenalties) {
    this.executor = executor;
    this.allowlistEntries = allowlistEntries;
    this.customPenalties = customPenalties;
  }

  public static final int noOp = ThreadStrictModeInterceptor.noOp;
}
