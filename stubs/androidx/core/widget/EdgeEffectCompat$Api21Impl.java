// Stand-in (stubs/) for androidx.core.widget.EdgeEffectCompat.Api21Impl, which the shrinker merged with library helpers (StrictMode, Uri, Room's performBlocking).
package androidx.core.widget;

import android.net.Uri;
import android.os.StrictMode;
import android.widget.EdgeEffect;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class EdgeEffectCompat$Api21Impl {
  private EdgeEffectCompat$Api21Impl() {}

  /** EdgeEffect.onPull(deltaDistance, displacement). */
  public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    edgeEffect.onPull(deltaDistance, displacement);
  }

  public static void setThreadPolicy(StrictMode.ThreadPolicy policy) { StrictMode.setThreadPolicy(policy); }

  /** The same Uri with {@code suffix} appended to its path, e.g. x.pb to x.pb.bak. */
  public static Uri addSuffix(Uri uri, String suffix) {
    return uri.buildUpon().path(uri.getPath() + suffix).build();
  }

  /**
   * Runs {@code block} on a connection to {@code db} and returns its result, in a transaction when
   * {@code inTransaction}; must not be called on the main thread.
   */
  public static Object performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
      Function1<? super MainThreadSupport$AndroidHandlerMainThreadSupport, ?> block) {
    return db.performBlocking(isReadOnly, inTransaction, block);
  }
}
