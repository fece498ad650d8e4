// Stand-in (stubs/) for Dagger's Producer: only the members this app calls.
package dagger.producers;

import com.google.common.util.concurrent.ListenableFuture;

/** A node of a production graph: get() starts it (once) and returns the future of its value. */
public interface Producer<T> {
  ListenableFuture<T> get();
}
