// Stand-in (stubs/) for Dagger's ProductionComponentMonitor: only the members this app calls.
package dagger.producers.monitoring;

/** Hands out a monitor for each producer of one production component. */
public abstract class ProductionComponentMonitor {
  /** Monitors nothing. */
  public static final ProductionComponentMonitor NO_OP = new ProductionComponentMonitor() {
    private final ProducerMonitor noOpProducerMonitor = new ProducerMonitor() {};

    @Override
    public ProducerMonitor producerMonitorFor(ProducerToken token) {
      return noOpProducerMonitor;
    }
  };

  public ProductionComponentMonitor() {}

  public abstract ProducerMonitor producerMonitorFor(ProducerToken token);
}
