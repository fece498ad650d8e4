// Stand-in (stubs/) for androidx.sqlite.SQLiteStatement, over Android's own android.database.sqlite: only the members this app calls.
package androidx.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One prepared SQL statement on a database. Arguments are bound by 1-based index; step() runs the
 * statement: for a query it moves to the next row and returns true while there is one, for any
 * other statement it executes it once and returns false. Column readers use 0-based indexes.
 */
public final class SQLiteStatement implements AutoCloseable {
  private final SQLiteDatabase db;
  private final String sql;
  private final boolean isQuery;
  private final ArrayList<Object> args = new ArrayList<>();
  private Cursor cursor;
  private boolean executed;

  public SQLiteStatement(SQLiteDatabase db, String sql) {
    this.db = db;
    this.sql = sql;
    String head = sql.trim().toUpperCase(Locale.ROOT);
    this.isQuery = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
  }

  private void bind(int index, Object value) {
    if (cursor != null || executed) {
      throw new IllegalStateException("Statement already stepped; bind before step()");
    }
    while (args.size() < index) {
      args.add(null);
    }
    args.set(index - 1, value);
  }

  public void bindLong(int index, long value) { bind(index, value); }

  /** bindLong for the statement's first (and only) argument. */
  public void bindLong$ar$ds(long value) { bindLong(1, value); }

  public void bindText(int index, String value) { bind(index, value); }

  private Cursor query() {
    if (cursor == null) {
      if (!isQuery) {
        throw new IllegalStateException("Not a query: " + sql);
      }
      cursor = db.rawQueryWithFactory((database, driver, editTable, query) -> {
        for (int i = 0; i < args.size(); i++) {
          Object arg = args.get(i);
          if (arg == null) {
            query.bindNull(i + 1);
          } else if (arg instanceof Long) {
            query.bindLong(i + 1, (Long) arg);
          } else {
            query.bindString(i + 1, (String) arg);
          }
        }
        return new SQLiteCursor(driver, editTable, query);
      }, sql, null, null);
    }
    return cursor;
  }

  public boolean step() {
    if (isQuery) {
      return query().moveToNext();
    }
    if (!executed) {
      executed = true;
      try (android.database.sqlite.SQLiteStatement statement = db.compileStatement(sql)) {
        for (int i = 0; i < args.size(); i++) {
          Object arg = args.get(i);
          if (arg == null) {
            statement.bindNull(i + 1);
          } else if (arg instanceof Long) {
            statement.bindLong(i + 1, (Long) arg);
          } else {
            statement.bindString(i + 1, (String) arg);
          }
        }
        statement.execute();
      }
    }
    return false;
  }

  public int getColumnCount() { return query().getColumnCount(); }

  public String getColumnName(int index) { return query().getColumnName(index); }

  public long getLong(int index) { return query().getLong(index); }

  /** The column's text; throws for SQL NULL. */
  public String getText(int index) {
    Cursor c = query();
    if (c.isNull(index)) {
      throw new IllegalStateException("Column " + index + " is NULL");
    }
    return c.getString(index);
  }

  @Override
  public void close() {
    if (cursor != null) {
      cursor.close();
      cursor = null;
    }
  }
}
