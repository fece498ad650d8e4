/*
 * Shared sink for a task graph's events: loggers swap taskEvents under lock, and the creation time
 * is captured at construction.
 */
package com.google.taskgraph.logging;

import androidx.core.view.ViewCompat$Api30Impl;

import com.google.android.libraries.phenotype.client.stable.PhenotypeProcessReaper;
import com.google.common.base.Absent;
import com.google.common.base.Optional;

/**
 * Holds the task events recorded for a task graph.
 */
public final class TaskGraphLoggerAdapter {
  public final Object lock = new Object();

  /**
   * Final and set to Absent, so it is never present.
   */
  public final Optional shutdownAtNanos = Absent.INSTANCE;

  /** All recorded task events, guarded by {@link #lock}. */
  public PhenotypeProcessReaper taskEvents;

  /** The time at which this was created. */
  public final long createdAtNanos;

  /** Always throws. */
  protected TaskGraphLoggerAdapter() {
    throw null;
  }

  public TaskGraphLoggerAdapter(byte[] unused) {
    // Starts with no events, so the first append builds on null.
    this.taskEvents = null;
    this.createdAtNanos = ViewCompat$Api30Impl.elapsedRealtimeNanos$ar$ds();
  }
}
