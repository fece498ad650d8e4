// Stand-in (stubs/) for androidx.lifecycle.Lifecycle.Event.Companion, which the shrinker merged with library helpers (Guava's Suppliers.memoize, Room's TableInfo.read).
package androidx.lifecycle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import com.google.common.base.Supplier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class Lifecycle$Event$Companion {
  private Lifecycle$Event$Companion() {}

  /**
   * A supplier that asks {@code delegate} once, on its first get(), and returns that value (null
   * included) from then on; safe to share between threads.
   */
  public static <T> Supplier<T> memoize(Supplier<T> delegate) {
    if (delegate == null) throw new NullPointerException("delegate");
    // Unlike Guava, this wraps every delegate, even one that memoize already returned. The result
    // is never Serializable.
    return new Supplier<T>() {
      private volatile Supplier<T> source = delegate;
      private T value;

      @Override
      public T get() {
        if (source != null) {
          synchronized (this) {
            if (source != null) {
              value = source.get();
              source = null;
            }
          }
        }
        return value;
      }

      @Override
      public String toString() {
        return "Suppliers.memoize(" + (source != null ? source : "<supplier that returned " + value + ">") + ")";
      }
    };
  }

  /** The columns, foreign keys and CREATE INDEX indices that SQLite reports for {@code tableName}. */
  public static TableInfo readTableInfo$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(
      MainThreadSupport$AndroidHandlerMainThreadSupport connection, String tableName) {
    SQLiteDatabase db = RoomDatabase.supportDatabase(connection).delegate;
    String table = "`" + tableName.replace("`", "``") + "`";
    Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
    try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
      int name = c.getColumnIndexOrThrow("name");
      int type = c.getColumnIndexOrThrow("type");
      int notNull = c.getColumnIndexOrThrow("notnull");
      int pk = c.getColumnIndexOrThrow("pk");
      int dflt = c.getColumnIndexOrThrow("dflt_value");
      while (c.moveToNext()) {
        String column = c.getString(name);
        columns.put(column, new TableInfo.Column(column, c.getString(type), c.getInt(notNull) != 0, c.getInt(pk),
            c.isNull(dflt) ? null : c.getString(dflt), TableInfo.CREATED_FROM_DATABASE));
      }
    }
    Set<TableInfo.ForeignKey> foreignKeys = new LinkedHashSet<>();
    try (Cursor c = db.rawQuery("PRAGMA foreign_key_list(" + table + ")", null)) {
      Map<Integer, List<String[]>> byId = new TreeMap<>();
      while (c.moveToNext()) {
        byId.computeIfAbsent(c.getInt(c.getColumnIndexOrThrow("id")), k -> new ArrayList<>()).add(new String[] {
            c.getString(c.getColumnIndexOrThrow("table")), c.getString(c.getColumnIndexOrThrow("on_delete")),
            c.getString(c.getColumnIndexOrThrow("on_update")), c.getString(c.getColumnIndexOrThrow("from")),
            c.getString(c.getColumnIndexOrThrow("to")), String.valueOf(c.getInt(c.getColumnIndexOrThrow("seq")))});
      }
      for (List<String[]> rows : byId.values()) {
        rows.sort((a, b) -> Integer.compare(Integer.parseInt(a[5]), Integer.parseInt(b[5])));
        List<String> from = new ArrayList<>();
        List<String> to = new ArrayList<>();
        for (String[] row : rows) {
          from.add(row[3]);
          to.add(row[4]);
        }
        String[] first = rows.get(0);
        foreignKeys.add(new TableInfo.ForeignKey(first[0], first[1], first[2], from, to));
      }
    }
    Set<TableInfo.Index> indices = new LinkedHashSet<>();
    List<String[]> indexNames = new ArrayList<>();
    try (Cursor c = db.rawQuery("PRAGMA index_list(" + table + ")", null)) {
      while (c.moveToNext()) {
        // Only indices made with CREATE INDEX ("c"); those SQLite makes for keys are not the entity's.
        if ("c".equals(c.getString(c.getColumnIndexOrThrow("origin")))) {
          indexNames.add(new String[] {c.getString(c.getColumnIndexOrThrow("name")),
              String.valueOf(c.getInt(c.getColumnIndexOrThrow("unique")))});
        }
      }
    }
    for (String[] index : indexNames) {
      TreeMap<Integer, String[]> byPosition = new TreeMap<>();
      try (Cursor c = db.rawQuery("PRAGMA index_xinfo(`" + index[0].replace("`", "``") + "`)", null)) {
        while (c.moveToNext()) {
          if (c.getInt(c.getColumnIndexOrThrow("key")) != 0) {
            byPosition.put(c.getInt(c.getColumnIndexOrThrow("seqno")), new String[] {
                c.getString(c.getColumnIndexOrThrow("name")), c.getInt(c.getColumnIndexOrThrow("desc")) != 0 ? "DESC" : "ASC"});
          }
        }
      }
      List<String> indexColumns = new ArrayList<>();
      List<String> orders = new ArrayList<>();
      for (String[] column : byPosition.values()) {
        indexColumns.add(column[0]);
        orders.add(column[1]);
      }
      indices.add(new TableInfo.Index(index[0], "1".equals(index[1]), indexColumns, orders));
    }
    return new TableInfo(tableName, columns, foreignKeys, indices);
  }
}
