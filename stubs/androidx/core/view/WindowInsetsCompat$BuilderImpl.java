// Stand-in (stubs/) for androidx.core.view.WindowInsetsCompat.BuilderImpl, which the shrinker merged with library helpers (a log call, Room's FTS trigger clean-up) and a two-value holder.
package androidx.core.view;

import android.database.Cursor;
import android.util.Log;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class WindowInsetsCompat$BuilderImpl {
  public final Object first;
  public final Object second;

  public WindowInsetsCompat$BuilderImpl(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /** Logs {@code String.format(format, args)} with {@code thrown} at {@code level}; the executor is not used. */
  public static void logInternal$ar$ds(Level level, Executor executor, Throwable thrown, String format, Object... args) {
    String message = args.length == 0 ? format : String.format(Locale.US, format, args);
    int priority = level.intValue() >= Level.SEVERE.intValue() ? Log.ERROR
        : level.intValue() >= Level.WARNING.intValue() ? Log.WARN
        : level.intValue() >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
    Log.println(priority, "Phenotype", thrown == null ? message : message + "\n" + Log.getStackTraceString(thrown));
  }

  /** Drops the triggers Room keeps full-text-search tables in sync with (room_fts_content_sync_*). */
  public static void dropFtsSyncTriggers$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(
      MainThreadSupport$AndroidHandlerMainThreadSupport connection) {
    android.database.sqlite.SQLiteDatabase db = RoomDatabase.supportDatabase(connection).delegate;
    List<String> triggers = new ArrayList<>();
    try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
      while (c.moveToNext()) {
        String name = c.getString(0);
        if (name.startsWith("room_fts_content_sync_")) {
          triggers.add(name);
        }
      }
    }
    for (String trigger : triggers) {
      db.execSQL("DROP TRIGGER IF EXISTS `" + trigger.replace("`", "``") + "`");
    }
  }
}
