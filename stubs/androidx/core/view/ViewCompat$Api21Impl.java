// Stand-in (stubs/) for androidx.core.view.ViewCompat.Api21Impl, which the shrinker merged with Room helpers: SQL on a connection, table comparison.
package androidx.core.view;

import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ViewCompat$Api21Impl {
  private ViewCompat$Api21Impl() {}

  /** Runs one SQL statement that returns no rows on the connection's database. */
  public static void execSQL$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(
      MainThreadSupport$AndroidHandlerMainThreadSupport connection, String sql) {
    RoomDatabase.supportDatabase(connection).execSQL(sql);
  }

  /** Whether two table descriptions match (see TableInfo.equals). */
  public static boolean equalsCommon(TableInfo expected, Object other) { return expected.equals(other); }
}
