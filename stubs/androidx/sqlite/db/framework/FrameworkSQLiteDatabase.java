// Stand-in (stubs/) for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: a SupportSQLiteDatabase over android.database.sqlite.SQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.lang.reflect.Method;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
  /** SQLiteDatabase's hidden beginTransaction(listener, exclusive), or null where it is absent. */
  public static final Lazy<Method> beginTransactionMethod$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
      () -> hiddenMethod("beginTransaction", SQLiteTransactionListener.class, boolean.class));
  /** SQLiteDatabase's hidden getThreadSession(), or null where it is absent. */
  public static final Lazy<Method> getThreadSessionMethod$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
      () -> hiddenMethod("getThreadSession"));

  public final SQLiteDatabase delegate;

  public FrameworkSQLiteDatabase(SQLiteDatabase delegate) { this.delegate = delegate; }

  private static Method hiddenMethod(String name, Class<?>... parameterTypes) {
    try {
      Method method = SQLiteDatabase.class.getDeclaredMethod(name, parameterTypes);
      method.setAccessible(true);
      return method;
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }

  /** A statement on this database; the caller closes it. */
  public SQLiteStatement prepare(String sql) { return new SQLiteStatement(delegate, sql); }

  @Override public void execSQL(String sql) { delegate.execSQL(sql); }

  @Override public String toString() { return "FrameworkSQLiteDatabase[" + delegate.getPath() + "]"; }
}
