// Stand-in (stubs/) for androidx.room.InvalidationTracker: only the members this app calls.
package androidx.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Knows the tables of a database whose writes observers could be told about. This app registers
 * no observer, so after the database opens there is nothing to watch.
 */
public final class InvalidationTracker {
  public final RoomDatabase database;
  public final Map<String, String> shadowTablesMap;
  public final Map<String, Set<String>> viewTables;
  public final List<String> tableNames;
  private volatile boolean initialized;

  public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
      Map<String, Set<String>> viewTables, String... tableNames) {
    this.database = database;
    this.shadowTablesMap = shadowTablesMap;
    this.viewTables = viewTables;
    this.tableNames = Collections.unmodifiableList(Arrays.asList(tableNames));
  }

  /** Called once the database is open on {@code connection}. */
  void internalInit(MainThreadSupport$AndroidHandlerMainThreadSupport connection) { initialized = true; }
}
