// Stand-in (stubs/) for Dagger's ProductionComponentMonitor.Factory: only the members this app calls.
package dagger.producers.monitoring;

/** Creates the monitor of a production component, given the component. */
public abstract class ProductionComponentMonitor$Factory {
  /** Always creates ProductionComponentMonitor.NO_OP. */
  public static final ProductionComponentMonitor$Factory NO_OP_FACTORY =
      new ProductionComponentMonitor$Factory() {
        @Override
        public ProductionComponentMonitor create(Object component) {
          return ProductionComponentMonitor.NO_OP;
        }
      };

  public ProductionComponentMonitor$Factory() {}

  public abstract ProductionComponentMonitor create(Object component);
}
