// A class under Room's name that the shrinker filled with the app's own key-grant DAO query blocks.
package androidx.room;

import androidx.sqlite.SQLiteStatement;
import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * A block run on a database connection by performBlocking, chosen by kind: 4 deletes the given
 * grants, 5 counts the rows of key_grants, 6 lists them, 7 inserts the given grants (an existing
 * pair is replaced).
 */
public final class CoroutinesRoom$Companion$createFlow$1 implements Function1<Object, Object> {
  /**
   * Fixed at construction, it picks the branch in invoke; any value other than 4 to 7 reaches the
   * default and throws IllegalStateException.
   */
  private final int kind;
  /**
   * For kinds 4 and 7 this must be an Iterable of KeyGrantEntity; kinds 5 and 6 ignore it.
   */
  private final Object payload;

  public CoroutinesRoom$Companion$createFlow$1(Object payload, int kind) {
    this.payload = payload;
    this.kind = kind;
  }

  /**
   * The byte array is ignored and payload stays null, which suits only kinds 5 and 6.
   */
  public CoroutinesRoom$Companion$createFlow$1(int kind, byte[] marker) { this(null, kind); }

  public CoroutinesRoom$Companion$createFlow$1(int kind) { this(null, kind); }

  @Override
  public Object invoke(Object connection) {
    // Any connection of another type throws ClassCastException before the switch.
    MainThreadSupport$AndroidHandlerMainThreadSupport conn = (MainThreadSupport$AndroidHandlerMainThreadSupport) connection;
    switch (kind) {
      case 4:
        for (Object o : (Iterable<?>) payload) {
          KeyGrantEntity entity = (KeyGrantEntity) o;
          // Each entity gets its own statement, closed after its one step; a pair with no matching
          // row deletes nothing, and an empty payload still returns Unit.
          try (SQLiteStatement stmt = RoomDatabase.supportDatabase(conn).prepare("DELETE FROM `key_grants` WHERE `packageName` = ? AND `keyAlias` = ?")) {
            stmt.bindText(1, entity.getPackageName());
            stmt.bindText(2, entity.getKeyAlias());
            stmt.step();
          }
        }
        return Unit.INSTANCE;
      case 5:
        try (SQLiteStatement stmt = RoomDatabase.supportDatabase(conn).prepare("SELECT COUNT(*) FROM key_grants")) {
          // COUNT(*) yields one row, so the 0 fallback covers only a step that returns false; the
          // long is narrowed to int.
          return stmt.step() ? (int) stmt.getLong(0) : 0;
        }
      case 6:
        try (SQLiteStatement stmt = RoomDatabase.supportDatabase(conn).prepare("SELECT * FROM key_grants")) {
          // Both indices are found once, before any row is read, so a missing column fails before
          // the list is built.
          int keyAlias = columnIndex(stmt, "keyAlias");
          int packageName = columnIndex(stmt, "packageName");
          List<KeyGrantEntity> result = new ArrayList<>();
          while (stmt.step()) {
            result.add(new KeyGrantEntity(stmt.getText(keyAlias), stmt.getText(packageName)));
          }
          return result;
        }
      case 7:
        for (Object o : (Iterable<?>) payload) {
          KeyGrantEntity entity = (KeyGrantEntity) o;
          // Binding follows the column list, keyAlias first, unlike the delete, which binds
          // packageName first.
          try (SQLiteStatement stmt = RoomDatabase.supportDatabase(conn).prepare("INSERT OR REPLACE INTO `key_grants` (`keyAlias`,`packageName`) VALUES (?,?)")) {
            stmt.bindText(1, entity.getKeyAlias());
            stmt.bindText(2, entity.getPackageName());
            stmt.step();
          }
        }
        return Unit.INSTANCE;
      default:
        throw new IllegalStateException("Unknown block kind " + kind);
    }
  }

  /**
   * Matches the exact name only, without the backtick fallback of getColumnIndexOrThrow.
   */
  private static int columnIndex(SQLiteStatement stmt, String name) {
    for (int i = 0; i < stmt.getColumnCount(); i++) {
      if (name.equals(stmt.getColumnName(i))) return i;
    }
    throw new IllegalArgumentException("Column '" + name + "' does not exist.");
  }
}
