// Stand-in (stubs/) for Guava's ListenableScheduledFuture: only the members this app calls.
package com.google.common.util.concurrent;

import java.util.concurrent.ScheduledFuture;

public interface ListenableScheduledFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {}
