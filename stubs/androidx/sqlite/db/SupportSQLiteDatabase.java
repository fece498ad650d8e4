// Stand-in (stubs/) for androidx.sqlite.db.SupportSQLiteDatabase: only the members this app calls.
package androidx.sqlite.db;

/** A database handle as the sqlite support library shows it to Room and its callbacks. */
public interface SupportSQLiteDatabase {
  void execSQL(String sql);
}
