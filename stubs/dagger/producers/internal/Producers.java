// Stand-in (stubs/) for Dagger's producers' Producers: only the members this app calls.
package dagger.producers.internal;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import dagger.producers.Produced;
import dagger.producers.Producer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import javax.inject.Provider;

/** Helpers that the generated producers use. */
public final class Producers {
  private Producers() {}

  /** Turns a successful value into a successful Produced. */
  @SuppressWarnings("rawtypes")
  public static final Function RESULT_TO_PRODUCED = new Function<Object, Produced<Object>>() {
    @Override
    public Produced<Object> apply(Object value) {
      return Produced.successful(value);
    }
  };

  /** Turns a failure into a future that holds a failed Produced. */
  @SuppressWarnings("rawtypes")
  public static final AsyncFunction FUTURE_FALLBACK_FOR_PRODUCED =
      new AsyncFunction<Throwable, Produced<Object>>() {
        @Override
        public ListenableFuture<Produced<Object>> apply(Throwable t) {
          SettableFuture<Produced<Object>> future = SettableFuture.create();
          future.set(Produced.failed(t));
          return future;
        }
      };

  /** A producer that calls the provider once, on the first get(), and holds its value. */
  public static <T> Producer<T> producerFromProvider(Provider<T> provider) {
    if (provider == null) {
      throw new NullPointerException("provider");
    }
    return new Producer<T>() {
      private ListenableFuture<T> instance;

      @Override
      public synchronized ListenableFuture<T> get() {
        if (instance == null) {
          SettableFuture<T> future = SettableFuture.create();
          try {
            future.set(provider.get());
          } catch (RuntimeException e) {
            future.setException(e);
          }
          instance = future;
        }
        return instance;
      }
    };
  }

  /**
   * A view of the producer whose futures complete as the producer's do, but whose cancellation
   * does not cancel the producer, which other nodes may share.
   */
  public static <T> Producer<T> nonCancellationPropagatingViewOf(Producer<T> producer) {
    if (producer == null) {
      throw new NullPointerException("producer");
    }
    return () -> {
      ListenableFuture<T> future = producer.get();
      SettableFuture<T> view = SettableFuture.create();
      future.addListener(() -> {
        try {
          view.set(future.get());
        } catch (ExecutionException e) {
          view.setException(e.getCause());
        } catch (CancellationException e) {
          view.cancel(false);
        } catch (InterruptedException e) {
          view.setException(e);
        }
      }, Runnable::run);
      return view;
    };
  }
}
