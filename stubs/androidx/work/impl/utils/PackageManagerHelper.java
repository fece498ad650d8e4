// Stand-in (stubs/) for androidx.work.impl.utils.PackageManagerHelper: only the members this app calls.
package androidx.work.impl.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import androidx.work.Logger;

public final class PackageManagerHelper {
  private static final String TAG = "PackageManagerHelper";

  private PackageManagerHelper() {}

  /** Enables or disables the app's component {@code klass}, without killing the app. */
  public static void setComponentEnabled(Context context, Class<?> klass, boolean enabled) {
    try {
      context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, klass),
          enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);
      Logger.get().debug(TAG, klass.getName() + " " + (enabled ? "enabled" : "disabled"));
    } catch (Exception e) {
      Logger.get().debug(TAG, klass.getName() + " could not be " + (enabled ? "enabled" : "disabled") + ": " + Log.getStackTraceString(e));
    }
  }
}
