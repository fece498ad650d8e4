// Stand-in (stubs/) for Dagger's ProducerMonitor: only the members this app calls.
package dagger.producers.monitoring;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Hears the life of one producer: requested, ready (inputs done, called on the thread that then
 * hands the method to the executor), methodStarting/methodFinished (on the method's thread), and
 * succeeded or failed once its future completes. Every callback does nothing by default.
 */
public abstract class ProducerMonitor {
  public void requested() {}

  public void ready() {}

  public void methodStarting() {}

  public void methodFinished() {}

  public void succeeded(Object value) {}

  public void failed(Throwable t) {}

  /** Calls succeeded or failed when the future completes. */
  public <T> void addCallbackTo(ListenableFuture<T> future) {
    future.addListener(() -> {
      T value;
      try {
        value = future.get();
      } catch (ExecutionException e) {
        failed(e.getCause());
        return;
      } catch (CancellationException | InterruptedException e) {
        failed(e);
        return;
      }
      succeeded(value);
    }, Runnable::run);
  }
}
