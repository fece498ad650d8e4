/*
 * Makes every task submitted through the inherited executor methods return a ListenableFuture. The
 * newTaskFor overrides wrap each Runnable or Callable in a TrustedListenableFutureTask, and the
 * submit overrides call the superclass, which builds its task through newTaskFor, so the returned
 * future can be cast.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public abstract class AbstractListeningExecutorService extends AbstractExecutorService implements ListeningExecutorService {
	 @Override
	 protected final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
	  return TrustedListenableFutureTask.create(runnable, obj);
	 }

	 @Override // com.google.common.util.concurrent.ListeningExecutorService
	 public final ListenableFuture submit(Runnable runnable) {
	  return (ListenableFuture) super.submit(runnable);
	 }

	 @Override
	 protected final RunnableFuture newTaskFor(Callable callable) {
	  return new TrustedListenableFutureTask(callable);
	 }

	 @Override // com.google.common.util.concurrent.ListeningExecutorService
	 public final ListenableFuture submit(Callable callable) {
	  return (ListenableFuture) super.submit(callable);
	 }
	}
