// Stand-in (stubs/) for androidx.room.RoomDatabase, over Android's own android.database.sqlite: only the members this app calls.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import com.google.common.util.concurrent.Futures$FutureCombiner;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A database built from a generated {@code <Name>_Impl} subclass. On first use it opens the file
 * with SQLiteOpenHelper: a new file gets the open delegate's tables (which record its identity
 * hash), an existing one must carry the same identity hash or pass the schema check, and every
 * open ends in the delegate's onOpen. Work runs through performBlocking on a connection, the
 * {@code MainThreadSupport$AndroidHandlerMainThreadSupport} that holds the
 * FrameworkSQLiteDatabase.
 */
public abstract class RoomDatabase {
  private static final String MASTER_TABLE = "room_master_table";

  private RoomOpenDelegate openDelegate;
  private InvalidationTracker invalidationTracker;
  private SQLiteOpenHelper openHelper;
  private final Map<Integer, Map<Integer, Migration>> migrations = new HashMap<>();
  private SQLiteDatabase connectionDb;
  private MainThreadSupport$AndroidHandlerMainThreadSupport connection;

  public RoomDatabase() {}

  public abstract RoomOpenDelegateMarker createOpenDelegate();

  protected abstract InvalidationTracker createInvalidationTracker();

  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() { return Collections.emptySet(); }

  public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Collections.emptyList();
  }

  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() { return Collections.emptyMap(); }

  /** Starts the invalidation tracker on the connection just opened. */
  public void internalInitInvalidationTracker$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(
      MainThreadSupport$AndroidHandlerMainThreadSupport connection) {
    // In Room the tracker sets up its own tracking tables on this connection; in this stub
    // internalInit only sets a flag, so no writes are tracked.
    invalidationTracker.internalInit(connection);
  }

  /** The database that a connection handed out by this class wraps. */
  public static FrameworkSQLiteDatabase supportDatabase(MainThreadSupport$AndroidHandlerMainThreadSupport connection) {
    return (FrameworkSQLiteDatabase) connection.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
  }

  private synchronized MainThreadSupport$AndroidHandlerMainThreadSupport connectionFor(SQLiteDatabase db) {
    if (connectionDb != db) {
      connectionDb = db;
      connection = new MainThreadSupport$AndroidHandlerMainThreadSupport((Object) new FrameworkSQLiteDatabase(db));
    }
    return connection;
  }

  private void init(Context context, String name) {
    openDelegate = (RoomOpenDelegate) createOpenDelegate();
    invalidationTracker = createInvalidationTracker();
    for (KClass<? extends AutoMigrationSpec> spec : getRequiredAutoMigrationSpecClasses()) {
      throw new IllegalArgumentException("A required auto migration spec (" + spec + ") is missing in the database configuration.");
    }
    for (Migration migration : createAutoMigrations(Collections.emptyMap())) {
      migrations.computeIfAbsent(migration.startVersion, k -> new HashMap<>()).putIfAbsent(migration.endVersion, migration);
    }
    for (Map.Entry<KClass<?>, List<KClass<?>>> entry : getRequiredTypeConverterClasses().entrySet()) {
      for (KClass<?> converter : entry.getValue()) {
        throw new IllegalArgumentException("A required type converter (" + converter + ") for " + entry.getKey()
            + " is missing in the database configuration.");
      }
    }
    openHelper = new SQLiteOpenHelper(context, name, null, openDelegate.version) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        MainThreadSupport$AndroidHandlerMainThreadSupport conn = connectionFor(db);
        openDelegate.createAllTables$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(conn);
        openDelegate.onCreate$ar$class_merging$ar$ds();
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { migrate(db, oldVersion, newVersion); }

      @Override
      public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) { migrate(db, oldVersion, newVersion); }

      @Override
      public void onOpen(SQLiteDatabase db) {
        MainThreadSupport$AndroidHandlerMainThreadSupport conn = connectionFor(db);
        checkIdentity(db, conn);
        openDelegate.onOpen$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(conn);
      }
    };
  }

  /** Runs the registered migrations from oldVersion to newVersion, then checks the schema. */
  private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
    MainThreadSupport$AndroidHandlerMainThreadSupport conn = connectionFor(db);
    // Room looks for the whole migration path before it calls onPreMigrate. Here onPreMigrate runs
    // first, even when no path exists and the loop below throws.
    openDelegate.onPreMigrate$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(conn);
    int version = oldVersion;
    while (version != newVersion) {
      Map<Integer, Migration> from = migrations.getOrDefault(version, Collections.emptyMap());
      Migration next = null;
      for (Migration m : from.values()) {
        boolean towards = newVersion > version ? m.endVersion <= newVersion && m.endVersion > version
            : m.endVersion >= newVersion && m.endVersion < version;
        if (towards && (next == null || Math.abs(m.endVersion - version) > Math.abs(next.endVersion - version))) {
          next = m;
        }
      }
      if (next == null) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
            + " was required but not found. Please provide the necessary Migration path.");
      }
      next.migrate(conn);
      version = next.endVersion;
    }
    Futures$FutureCombiner result = openDelegate.onValidateSchema$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(conn);
    if (!result.isValid) {
      throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
    }
    openDelegate.onPostMigrate$ar$class_merging$ar$ds();
    writeIdentity(db);
  }

  /** The stored identity hash must be this schema's; a file without one must pass the schema check. */
  private void checkIdentity(SQLiteDatabase db, MainThreadSupport$AndroidHandlerMainThreadSupport conn) {
    boolean hasMasterTable;
    try (Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {MASTER_TABLE})) {
      hasMasterTable = c.moveToFirst();
    }
    if (hasMasterTable) {
      String found = null;
      try (Cursor c = db.rawQuery("SELECT identity_hash FROM " + MASTER_TABLE + " WHERE id = 42 LIMIT 1", null)) {
        if (c.moveToFirst()) {
          found = c.getString(0);
        }
      }
      if (!openDelegate.identityHash.equals(found) && !openDelegate.legacyIdentityHash.equals(found)) {
        throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but"
            + " forgot to update the version number. Expected identity hash: " + openDelegate.identityHash
            + ", found: " + found);
      }
      return;
    }
    Futures$FutureCombiner result = openDelegate.onValidateSchema$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(conn);
    if (!result.isValid) {
      throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
    }
    writeIdentity(db);
  }

  private void writeIdentity(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS " + MASTER_TABLE + " (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO " + MASTER_TABLE + " (id,identity_hash) VALUES(42, ?)", new Object[] {openDelegate.identityHash});
  }

  /**
   * Runs {@code block} on a connection to the opened database, in a transaction if asked (a
   * non-exclusive one for reads). Not on the main thread: that could stall the UI.
   */
  public Object performBlocking(boolean isReadOnly, boolean inTransaction,
      Function1<? super MainThreadSupport$AndroidHandlerMainThreadSupport, ?> block) {
    // Room's builder can allow main-thread queries, which skips this check. This stub's Builder
    // has no such option, so every call from the main thread throws.
    if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
      throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
    }
    SQLiteDatabase db = openHelper.getWritableDatabase();
    MainThreadSupport$AndroidHandlerMainThreadSupport conn = connectionFor(db);
    if (!inTransaction) {
      return block.invoke(conn);
    }
    if (isReadOnly) {
      db.beginTransactionNonExclusive();
    } else {
      db.beginTransaction();
    }
    try {
      Object result = block.invoke(conn);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    }
  }

  /** Configures and builds a database of class {@code klass} stored under {@code name}. */
  public static class Builder<T extends RoomDatabase> {
    private final Context context;
    private final Class<T> klass;
    private final String name;

    public Builder(Context context, Class<T> klass, String name) {
      this.context = context;
      this.klass = klass;
      this.name = name;
    }

    /** Instantiates the generated {@code <klass>_Impl} and readies it; the file opens on first use. */
    public T build() {
      T db;
      // getName keeps the '$' of a nested class, so Outer.Inner looks for Outer$Inner_Impl. Room
      // joins nested names with '_' and looks for Outer_Inner_Impl.
      String implName = klass.getName() + "_Impl";
      try {
        db = klass.cast(Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Cannot create an instance of " + implName, e);
      }
      ((RoomDatabase) db).init(context.getApplicationContext() != null ? context.getApplicationContext() : context, name);
      return db;
    }
  }
}
