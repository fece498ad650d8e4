// Stand-in (stubs/) for androidx.work.Logger: only the members this app calls.
package androidx.work;

import android.util.Log;

/** WorkManager's logger: logcat, from the INFO level up by default, so debug lines are dropped. */
public final class Logger {
  private static final Logger INSTANCE = new Logger(Log.INFO);
  private final int minimumLoggingLevel;

  private Logger(int minimumLoggingLevel) { this.minimumLoggingLevel = minimumLoggingLevel; }

  public static Logger get() { return INSTANCE; }

  public void debug(String tag, String message) {
    if (minimumLoggingLevel <= Log.DEBUG) {
      Log.d(tag, message);
    }
  }
}
