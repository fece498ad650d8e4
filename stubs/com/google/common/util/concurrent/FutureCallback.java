// Stand-in (stubs/) for Guava's FutureCallback: only the members this app calls.
package com.google.common.util.concurrent;

/** Told the outcome of a future: its value, or its failure (a cancellation arrives as CancellationException). */
public interface FutureCallback<V> {
  void onSuccess(V result);

  void onFailure(Throwable t);
}
