// Stand-in (stubs/) for androidx.room.RoomOpenDelegate: the schema steps a generated database hands to RoomDatabase.
package androidx.room;

import com.google.common.util.concurrent.Futures$FutureCombiner;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * The schema of one database version: how to create, drop, check and open it. The connection
 * argument is the database connection RoomDatabase hands out; identityHash is stored in
 * room_master_table and checked on every open.
 */
public abstract class RoomOpenDelegate implements RoomOpenDelegateMarker {
  public final int version;
  public final String identityHash;
  public final String legacyIdentityHash;

  public RoomOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
    this.version = version;
    this.identityHash = identityHash;
    this.legacyIdentityHash = legacyIdentityHash;
  }

  public abstract void createAllTables$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport connection);

  public abstract void dropAllTables$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport connection);

  public abstract void onCreate$ar$class_merging$ar$ds();

  public abstract void onOpen$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport connection);

  public abstract void onPreMigrate$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport connection);

  public abstract void onPostMigrate$ar$class_merging$ar$ds();

  /** Checks the live schema against the expected one: isValid, or expectedFoundMsg saying why not. */
  public abstract Futures$FutureCombiner onValidateSchema$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(MainThreadSupport$AndroidHandlerMainThreadSupport connection);
}
