// Stand-in (stubs/) for Guava's MoreExecutors: only the members this app calls (through its future helpers).
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class MoreExecutors {
  private MoreExecutors() {}

  /** The service itself if it already returns ListenableFutures, else a wrapper whose tasks do. */
  public static ListeningExecutorService listeningDecorator(ExecutorService delegate) {
    if (delegate instanceof ListeningExecutorService) return (ListeningExecutorService) delegate;
    if (delegate instanceof ScheduledExecutorService) return new MoreExecutors$ScheduledListeningDecorator((ScheduledExecutorService) delegate);
    return new MoreExecutors$ListeningDecorator(delegate);
  }

  public static MoreExecutors$ScheduledListeningDecorator listeningDecorator(ScheduledExecutorService delegate) {
    if (delegate instanceof MoreExecutors$ScheduledListeningDecorator) return (MoreExecutors$ScheduledListeningDecorator) delegate;
    return new MoreExecutors$ScheduledListeningDecorator(delegate);
  }
}
