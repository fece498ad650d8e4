// Stand-in (stubs/) for kotlinx.coroutines.android.HandlerDispatcher: only the members this app calls.
package kotlinx.coroutines.android;

import android.os.Handler;

/** Runs coroutine work on an Android Handler's thread. */
public class HandlerDispatcher {
  /** The handler that work is posted to. */
  public final Handler handler;

  public HandlerDispatcher(Handler handler) { this.handler = handler; }
}
