// Stand-in (stubs/) for Dagger's AbstractProducesMethodProducer: only the members this app calls.
package dagger.producers.internal;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import dagger.producers.Producer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * A producer backed by a produces method. The first get() asks collectDependencies() for the
 * future of the inputs; once that completes, the method (callProducesMethod) runs on the executor
 * and this producer's future follows the future the method returns. A failed input fails this
 * producer with the same cause, without running the method. Later get() calls return the same
 * future. The monitor of the component hears every step.
 *
 * @param <D> the inputs' value handed to the method (one value, a list, or a Produced)
 * @param <T> the produced type
 */
public abstract class AbstractProducesMethodProducer<D, T> implements Producer<T> {
  private final Provider<ProductionComponentMonitor> monitorProvider;
  private final ProducerToken token;
  private final Provider<Executor> executorProvider;
  private volatile ListenableFuture<T> instance;

  protected AbstractProducesMethodProducer(
      Provider<ProductionComponentMonitor> monitorProvider,
      ProducerToken token,
      Provider<Executor> executorProvider) {
    this.monitorProvider = monitorProvider;
    this.token = token;
    this.executorProvider = executorProvider;
  }

  @Override
  public final ListenableFuture<T> get() {
    ListenableFuture<T> result = instance;
    if (result == null) {
      synchronized (this) {
        result = instance;
        if (result == null) {
          result = compute();
          instance = result;
        }
      }
    }
    return result;
  }

  private ListenableFuture<T> compute() {
    ProducerMonitor monitor = monitorProvider.get().producerMonitorFor(token);
    monitor.requested();
    SettableFuture<T> result = SettableFuture.create();
    ListenableFuture<D> dependencies;
    try {
      dependencies = collectDependencies();
    } catch (RuntimeException e) {
      monitor.ready();
      result.setException(e);
      monitor.addCallbackTo(result);
      return result;
    }
    dependencies.addListener(() -> {
      // Called on the thread that completed the inputs, right before the hand-off.
      monitor.ready();
      D inputs;
      try {
        inputs = dependencies.get();
      } catch (ExecutionException e) {
        result.setException(e.getCause());
        return;
      } catch (CancellationException e) {
        result.cancel(false);
        return;
      } catch (InterruptedException e) {
        result.setException(e);
        return;
      }
      try {
        executorProvider.get().execute(() -> {
          if (result.isDone()) {
            return; // cancelled before the method could start
          }
          monitor.methodStarting();
          ListenableFuture<T> output = null;
          Throwable failure = null;
          try {
            output = callProducesMethod(inputs);
            if (output == null) {
              failure = new NullPointerException(token + " returned a null future");
            }
          } catch (Throwable t) {
            failure = t;
          } finally {
            monitor.methodFinished();
          }
          // The method has returned; its future now decides this producer's outcome.
          if (failure != null) {
            result.setException(failure);
          } else {
            result.setFuture(output);
          }
        });
      } catch (RuntimeException rejected) {
        result.setException(rejected);
      }
    }, Runnable::run);
    // Cancelling this producer's future cancels the work it waits for.
    result.addListener(() -> {
      if (result.isCancelled()) {
        dependencies.cancel(false);
      }
    }, Runnable::run);
    monitor.addCallbackTo(result);
    return result;
  }

  /** Starts the inputs and returns the future of the value handed to callProducesMethod. */
  protected abstract ListenableFuture<D> collectDependencies();

  /** Runs the produces method on the inputs' value. */
  protected abstract ListenableFuture<T> callProducesMethod(D dependencies) throws Exception;
}
