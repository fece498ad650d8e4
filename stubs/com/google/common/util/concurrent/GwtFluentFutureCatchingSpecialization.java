// Stand-in (stubs/) for Guava's FluentFuture base class (GwtFluentFutureCatchingSpecialization): only the members this app calls.
package com.google.common.util.concurrent;

/** A ListenableFuture meant for chaining; from wraps any future into one. */
public abstract class GwtFluentFutureCatchingSpecialization<V> extends AbstractFuture<V> {
  GwtFluentFutureCatchingSpecialization() {}

  /** The future itself if it already is one, else one that takes its outcome and passes on cancellation. */
  @SuppressWarnings("unchecked")
  public static <V> GwtFluentFutureCatchingSpecialization<V> from$ar$class_merging(ListenableFuture<V> future) {
    if (future instanceof GwtFluentFutureCatchingSpecialization) return (GwtFluentFutureCatchingSpecialization<V>) future;
    Forwarding<V> forwarding = new Forwarding<>();
    forwarding.setFuture(future);
    return forwarding;
  }

  private static final class Forwarding<V> extends GwtFluentFutureCatchingSpecialization<V> {}
}
