// Stand-in (stubs/) for Dagger's Monitors.NonThrowingProductionComponentMonitor.Factory: only the members this app calls.
package dagger.producers.monitoring.internal;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;
import dagger.producers.monitoring.ProductionComponentMonitor$Factory;
import java.util.Objects;

/** Wraps one factory so that its monitors, and the monitors they hand out, never throw. */
public final class Monitors$NonThrowingProductionComponentMonitor$Factory
    extends ProductionComponentMonitor$Factory {
  private final ProductionComponentMonitor$Factory delegate;

  public Monitors$NonThrowingProductionComponentMonitor$Factory(
      ProductionComponentMonitor$Factory delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public ProductionComponentMonitor create(Object component) {
    ProductionComponentMonitor monitor;
    try {
      monitor = delegate.create(component);
    } catch (RuntimeException e) {
      Monitors.log("create", e);
      return ProductionComponentMonitor.NO_OP;
    }
    if (monitor == null) {
      return ProductionComponentMonitor.NO_OP;
    }
    return new ProductionComponentMonitor() {
      @Override
      public ProducerMonitor producerMonitorFor(ProducerToken token) {
        try {
          ProducerMonitor producerMonitor = monitor.producerMonitorFor(token);
          return producerMonitor == null
              ? ProductionComponentMonitor.NO_OP.producerMonitorFor(token)
              : Monitors.nonThrowing(producerMonitor);
        } catch (RuntimeException e) {
          Monitors.log("producerMonitorFor", e);
          return ProductionComponentMonitor.NO_OP.producerMonitorFor(token);
        }
      }
    };
  }
}
