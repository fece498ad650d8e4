// Under the name of Guava's Futures.FutureCombiner, merged with the schema-check result that the Room database code returns: the app's own members, with only what this app calls.
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs a callable once all the futures are done (whenAllComplete) or have all succeeded
 * (whenAllSucceed: the first failure or cancellation of an input fails or cancels the result and
 * the callable does not run). Cancelling the result cancels the inputs.
 *
 * <p>Built with a flag and a message, it is instead the result of a database schema check:
 * isValid, and expectedFoundMsg telling what was expected and found when it is not valid.
 */
public final class Futures$FutureCombiner {
  public final boolean allMustSucceed;
  public final ImmutableList<ListenableFuture<?>> futures;
  public final boolean isValid;
  public final String expectedFoundMsg;

  @SuppressWarnings("unchecked")
  public Futures$FutureCombiner(boolean allMustSucceed, ImmutableList<? extends ListenableFuture<?>> futures) {
    this.allMustSucceed = allMustSucceed;
    this.futures = (ImmutableList<ListenableFuture<?>>) futures;
    this.isValid = false;
    this.expectedFoundMsg = null;
  }

  public Futures$FutureCombiner(boolean isValid, String expectedFoundMsg) {
    this.allMustSucceed = false;
    this.futures = null;
    this.isValid = isValid;
    this.expectedFoundMsg = expectedFoundMsg;
  }

  private ListenableFuture<List<Object>> whenReady() {
    if (futures == null) throw new IllegalStateException("not a future combiner");
    return new Futures.ListFuture<Object>(futures, allMustSucceed);
  }

  public <C> ListenableFuture<C> call(Callable<C> combiner, Executor executor) {
    if (combiner == null) throw new NullPointerException();
    return AbstractTransformFuture.createAsync(whenReady(), ignored -> Futures.immediateFuture(combiner.call()), executor);
  }

  public <C> ListenableFuture<C> callAsync(AsyncCallable<C> combiner, Executor executor) {
    if (combiner == null) throw new NullPointerException();
    return AbstractTransformFuture.createAsync(whenReady(), ignored -> combiner.call(), executor);
  }
}
