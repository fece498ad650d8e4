// Stand-in (stubs/) for androidx.sqlite.db.SupportSQLiteOpenHelper: the app names only its Callback type.
package androidx.sqlite.db;

/** Opens a database on first use; its Callback creates, upgrades and opens the schema. */
public interface SupportSQLiteOpenHelper {
  /** The schema version whose create, upgrade and open steps a subclass supplies. */
  abstract class Callback {
    public final int version;

    protected Callback(int version) { this.version = version; }
  }
}
