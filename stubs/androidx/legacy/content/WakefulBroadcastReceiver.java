// Stand-in (stubs/) for androidx.legacy.content.WakefulBroadcastReceiver: only the members this app calls.
package androidx.legacy.content;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/** A receiver whose work may hold a wake lock that is tied to the intent it handles. */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
  private static final String EXTRA_WAKE_LOCK_ID = "androidx.legacy.content.wakelockid";
  /** Wake locks held for intents, by the id the intent carries. */
  private static final SparseArray<PowerManager.WakeLock> activeWakeLocks = new SparseArray<>();

  public WakefulBroadcastReceiver() {}

  /**
   * Releases the wake lock held for {@code intent}. Returns false when the intent carries no wake
   * lock id (it was not started wakefully); true once the id is handled, even if the lock timed out.
   */
  public static boolean completeWakefulIntent(Intent intent) {
    int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
    if (id == 0) {
      return false;
    }
    synchronized (activeWakeLocks) {
      PowerManager.WakeLock wakeLock = activeWakeLocks.get(id);
      if (wakeLock != null) {
        wakeLock.release();
        activeWakeLocks.remove(id);
      }
      return true;
    }
  }
}
