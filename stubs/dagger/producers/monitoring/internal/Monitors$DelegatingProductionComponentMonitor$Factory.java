// Stand-in (stubs/) for Dagger's Monitors.DelegatingProductionComponentMonitor.Factory: only the members this app calls.
package dagger.producers.monitoring.internal;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;
import dagger.producers.monitoring.ProductionComponentMonitor$Factory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Combines several factories: each event goes to the monitors of all of them, none throwing. */
public final class Monitors$DelegatingProductionComponentMonitor$Factory
    extends ProductionComponentMonitor$Factory {
  private final List<ProductionComponentMonitor$Factory> delegates = new ArrayList<>();

  public Monitors$DelegatingProductionComponentMonitor$Factory(
      Collection<? extends ProductionComponentMonitor$Factory> delegates) {
    for (ProductionComponentMonitor$Factory delegate : delegates) {
      this.delegates.add(new Monitors$NonThrowingProductionComponentMonitor$Factory(delegate));
    }
  }

  @Override
  public ProductionComponentMonitor create(Object component) {
    List<ProductionComponentMonitor> monitors = new ArrayList<>();
    for (ProductionComponentMonitor$Factory delegate : delegates) {
      monitors.add(delegate.create(component));
    }
    return new ProductionComponentMonitor() {
      @Override
      public ProducerMonitor producerMonitorFor(ProducerToken token) {
        List<ProducerMonitor> producerMonitors = new ArrayList<>();
        for (ProductionComponentMonitor monitor : monitors) {
          producerMonitors.add(monitor.producerMonitorFor(token));
        }
        return new ProducerMonitor() {
          @Override public void requested() { producerMonitors.forEach(ProducerMonitor::requested); }

          @Override public void ready() { producerMonitors.forEach(ProducerMonitor::ready); }

          @Override public void methodStarting() {
            producerMonitors.forEach(ProducerMonitor::methodStarting);
          }

          @Override public void methodFinished() {
            // Reverse order, so the monitors nest around the method.
            for (int i = producerMonitors.size() - 1; i >= 0; i--) {
              producerMonitors.get(i).methodFinished();
            }
          }

          @Override public void succeeded(Object value) {
            producerMonitors.forEach(m -> m.succeeded(value));
          }

          @Override public void failed(Throwable t) { producerMonitors.forEach(m -> m.failed(t)); }
        };
      }
    };
  }
}
