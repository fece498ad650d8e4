// Stand-in (stubs/) for androidx.work.impl.background.systemalarm.ConstraintProxy: the receivers whose enabled state tracks the constraints work waits for.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.work.Logger;

/** Receives a constraint's system broadcasts; the app only switches these components on and off. */
public abstract class ConstraintProxy extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Logger.get().debug("ConstraintProxy", "onReceive : " + intent);
  }

  public static class BatteryChargingProxy extends ConstraintProxy {}

  public static class BatteryNotLowProxy extends ConstraintProxy {}

  public static class StorageNotLowProxy extends ConstraintProxy {}

  public static class NetworkStateProxy extends ConstraintProxy {}
}
