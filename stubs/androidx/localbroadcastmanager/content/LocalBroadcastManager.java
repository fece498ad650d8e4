// Stand-in (stubs/) for androidx.localbroadcastmanager.content.LocalBroadcastManager: only the members this app calls.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Broadcasts intents to receivers registered in this process only. sendBroadcast matches the
 * intent against the registered filters at once and delivers it later on the main thread.
 */
public final class LocalBroadcastManager {
  private static final Object LOCK = new Object();
  private static LocalBroadcastManager instance;

  private final Context appContext;
  private final Handler handler;
  /** Each receiver's registrations; also the lock for both maps and the pending list. */
  public final HashMap<BroadcastReceiver, ArrayList<LocalBroadcastManager$ReceiverRecord>> mReceivers = new HashMap<>();
  /** The registrations listening for each action. */
  public final HashMap<String, ArrayList<LocalBroadcastManager$ReceiverRecord>> mActions = new HashMap<>();
  private final ArrayList<Object[]> pending = new ArrayList<>();

  private LocalBroadcastManager(Context context) {
    appContext = context;
    handler = new Handler(context.getMainLooper()) {
      @Override public void handleMessage(android.os.Message msg) { executePendingBroadcasts(); }
    };
  }

  public static LocalBroadcastManager getInstance(Context context) {
    synchronized (LOCK) {
      if (instance == null) {
        instance = new LocalBroadcastManager(context.getApplicationContext());
      }
      return instance;
    }
  }

  /** Removes every registration of {@code receiver}. */
  public void unregisterReceiver(BroadcastReceiver receiver) {
    synchronized (mReceivers) {
      ArrayList<LocalBroadcastManager$ReceiverRecord> records = mReceivers.remove(receiver);
      if (records == null) {
        return;
      }
      for (LocalBroadcastManager$ReceiverRecord record : records) {
        record.dead = true;
        for (int i = 0; i < record.filter.countActions(); i++) {
          String action = record.filter.getAction(i);
          ArrayList<LocalBroadcastManager$ReceiverRecord> forAction = mActions.get(action);
          if (forAction != null) {
            forAction.removeIf(r -> r.receiver == receiver);
            if (forAction.isEmpty()) {
              mActions.remove(action);
            }
          }
        }
      }
    }
  }

  /** Queues {@code intent} for every matching receiver; true if there was at least one. */
  public boolean sendBroadcast(Intent intent) {
    synchronized (mReceivers) {
      ArrayList<LocalBroadcastManager$ReceiverRecord> entries = mActions.get(intent.getAction());
      if (entries == null) {
        return false;
      }
      String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
      List<LocalBroadcastManager$ReceiverRecord> matched = new ArrayList<>();
      for (LocalBroadcastManager$ReceiverRecord record : entries) {
        if (record.broadcasting) {
          continue;
        }
        // Unlike the library class, this ignores Intent.FLAG_DEBUG_LOG_RESOLUTION and logs nothing
        // about how the intent matched.
        int match = record.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
            intent.getCategories(), "LocalBroadcastManager");
        if (match >= 0) {
          record.broadcasting = true;
          matched.add(record);
        }
      }
      if (matched.isEmpty()) {
        return false;
      }
      for (LocalBroadcastManager$ReceiverRecord record : matched) {
        record.broadcasting = false;
      }
      pending.add(new Object[] {intent, matched});
      if (!handler.hasMessages(1)) {
        handler.sendEmptyMessage(1);
      }
      return true;
    }
  }

  @SuppressWarnings("unchecked")
  private void executePendingBroadcasts() {
    while (true) {
      Object[][] batch;
      synchronized (mReceivers) {
        if (pending.isEmpty()) {
          return;
        }
        batch = pending.toArray(new Object[0][]);
        pending.clear();
      }
      for (Object[] item : batch) {
        Intent intent = (Intent) item[0];
        for (LocalBroadcastManager$ReceiverRecord record : (List<LocalBroadcastManager$ReceiverRecord>) item[1]) {
          if (!record.dead) {
            record.receiver.onReceive(appContext, intent);
          }
        }
      }
    }
  }
}
