// Stand-in (stubs/) for androidx.localbroadcastmanager.content.LocalBroadcastManager.ReceiverRecord: one registration of a receiver with its filter.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class LocalBroadcastManager$ReceiverRecord {
  public final IntentFilter filter;
  public final BroadcastReceiver receiver;
  /** Set while a broadcast is being matched, so a filter is not counted twice for one send. */
  public boolean broadcasting;
  /** Set once the receiver is unregistered; pending deliveries then skip it. */
  public boolean dead;

  public LocalBroadcastManager$ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
    this.filter = filter;
    this.receiver = receiver;
  }

  @Override
  public String toString() {
    return "Receiver{" + receiver + " filter=" + filter + (dead ? " DEAD}" : "}");
  }
}
