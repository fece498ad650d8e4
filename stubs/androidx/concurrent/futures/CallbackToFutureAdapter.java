// Stand-in (stubs/) for androidx.concurrent.futures.CallbackToFutureAdapter: only the members this app calls.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Turns a callback-style operation into a ListenableFuture completed through a Completer. */
public final class CallbackToFutureAdapter {
  private CallbackToFutureAdapter() {}

  /** Starts the operation with the completer; the returned object only labels the future. */
  public interface Resolver<T> {
    Object attachCompleter(Completer<T> completer) throws Exception;
  }

  /** Runs {@code resolver} at once and returns the future its completer sets. */
  public static <T> ListenableFuture<T> getFuture(Resolver<T> resolver) {
    Completer<T> completer = new Completer<>();
    try {
      Object tag = resolver.attachCompleter(completer);
      if (tag != null) {
        completer.future.tag = tag;
      }
    } catch (Exception e) {
      completer.setException(e);
    }
    return completer.future;
  }

  /** Completes the future of one getFuture call; the first call to set or setException wins. */
  public static final class Completer<T> {
    final SafeFuture<T> future = new SafeFuture<>();

    Completer() {}

    public boolean set(T value) { return future.set(value); }

    public boolean setException(Throwable t) { return future.setException(t); }

    public boolean setCancelled() { return future.cancel(true); }

    /** Runs {@code runnable} on {@code executor} if the future is cancelled, never otherwise. */
    public void addCancellationListener(Runnable runnable, Executor executor) {
      future.addListener(() -> {
        if (future.isCancelled()) {
          runnable.run();
        }
      }, executor);
    }
  }

  static final class SafeFuture<T> extends AbstractFuture<T> {
    Object tag;

    @Override protected boolean set(T value) { return super.set(value); }

    @Override protected boolean setException(Throwable t) { return super.setException(t); }

    @Override
    public String toString() {
      return tag == null ? super.toString() : super.toString() + "[tag=" + tag + "]";
    }
  }
}
