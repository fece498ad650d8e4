// Stand-in (stubs/) for androidx.work.impl.utils.StopWorkRunnable: only the members this app calls.
package androidx.work.impl.utils;

import androidx.work.impl.Processor;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** Asks the processor to stop the work of a token, for a reason. */
public final class StopWorkRunnable implements Runnable {
  private final Processor processor;
  private final MainThreadSupport$AndroidHandlerMainThreadSupport token;
  private final boolean stopInForeground;
  private final int reason;

  public StopWorkRunnable(Processor processor, MainThreadSupport$AndroidHandlerMainThreadSupport token,
      boolean stopInForeground, int reason) {
    this.processor = processor;
    this.token = token;
    this.stopInForeground = stopInForeground;
    this.reason = reason;
  }

  @Override
  public void run() { processor.stopWork(token, reason); }
}
