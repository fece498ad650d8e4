// Stand-in (stubs/) for Dagger's monitoring Monitors: only the members this app calls.
package dagger.producers.monitoring.internal;

import dagger.producers.monitoring.ProducerMonitor;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Shared logger of the monitor wrappers, which log a monitor's exception instead of throwing it. */
public final class Monitors {
  public static final Logger logger = Logger.getLogger(Monitors.class.getName());

  private Monitors() {}

  /** Wraps a producer monitor so that none of its callbacks throws into the production. */
  static ProducerMonitor nonThrowing(ProducerMonitor delegate) {
    return new ProducerMonitor() {
      @Override public void requested() {
        try { delegate.requested(); } catch (RuntimeException e) { log("requested", e); }
      }

      @Override public void ready() {
        try { delegate.ready(); } catch (RuntimeException e) { log("ready", e); }
      }

      @Override public void methodStarting() {
        try { delegate.methodStarting(); } catch (RuntimeException e) { log("methodStarting", e); }
      }

      @Override public void methodFinished() {
        try { delegate.methodFinished(); } catch (RuntimeException e) { log("methodFinished", e); }
      }

      @Override public void succeeded(Object value) {
        try { delegate.succeeded(value); } catch (RuntimeException e) { log("succeeded", e); }
      }

      @Override public void failed(Throwable t) {
        try { delegate.failed(t); } catch (RuntimeException e) { log("failed", e); }
      }
    };
  }

  static void log(String what, RuntimeException e) {
    logger.log(Level.SEVERE, "RuntimeException while calling " + what + " on a monitor", e);
  }
}
