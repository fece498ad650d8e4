/*
 * Room's generated database class for the key grant store: it builds the single DAO lazily, tracks
 * invalidation on key_grants only, and declares no auto-migrations or type converters. The open
 * delegate creates the table and the identity-hash row on first creation, drops only key_grants
 * when the schema is reset, and starts the invalidation tracker on each open. On validation it
 * checks that the live key_grants table matches the entity's columns and primary key, and returns
 * a failure message with both layouts when it does not.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db

import androidx.core.view.`ViewCompat$Api21Impl`
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.`Lifecycle$Event$Companion`
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import com.google.common.util.concurrent.Futures
import kotlin.reflect.KClass
import androidx.core.view.`WindowInsetsCompat$BuilderImpl`
import com.google.common.util.concurrent.`Futures$FutureCombiner`
import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport`

class KeyGrantDatabase_Impl : KeyGrantDatabase() {
    /**
     * Built on the first call to keyGrantDao and reused afterwards, so every caller shares one DAO
     * bound to this database.
     */
    private val _keyGrantDao: Lazy<KeyGrantDao> = lazy { KeyGrantDao_Impl(this) }

    public override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return __OpenDelegate(this)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        // There are no shadow tables or views, so only writes to key_grants notify observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "key_grants")
    }

    /**
     * Empty, so Room needs no spec instances and createAutoMigrations below creates no migrations.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec?>): List<@JvmSuppressWildcards Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // The DAO is listed with an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(KeyGrantDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun keyGrantDao(): KeyGrantDao {
        return _keyGrantDao.value
    }
}

/** Creates, drops and validates the key_grants schema. */
class __OpenDelegate(private val database: KeyGrantDatabase_Impl) : RoomOpenDelegate(1, "a021f6888d8a14239b68a11e8e236d71", "092be322a121c69d2665c87d7940a5b9") {
    /**
     * The primary key is packageName then keyAlias, so one alias may be granted to several
     * packages, but a repeated pair is a conflict.
     */
    public override fun `createAllTables$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection: `MainThreadSupport$AndroidHandlerMainThreadSupport`) {
        `ViewCompat$Api21Impl`.`execSQL$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection, "CREATE TABLE IF NOT EXISTS `key_grants` (`keyAlias` TEXT NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`, `keyAlias`))")
        `ViewCompat$Api21Impl`.`execSQL$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records this schema's identity hash in the fixed row 42, using the same hash string
        // given to the RoomOpenDelegate constructor, so Room can compare it on later opens.
        `ViewCompat$Api21Impl`.`execSQL$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a021f6888d8a14239b68a11e8e236d71')")
    }

    /**
     * Only key_grants is dropped; room_master_table is left for createAllTables to overwrite with
     * INSERT OR REPLACE.
     */
    public override fun `dropAllTables$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection: `MainThreadSupport$AndroidHandlerMainThreadSupport`) {
        `ViewCompat$Api21Impl`.`execSQL$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection, "DROP TABLE IF EXISTS `key_grants`")
    }

    /**
     * No work after migration or on creation.
     */
    public override fun `onPostMigrate$ar$class_merging$ar$ds`() {
    }

    public override fun `onCreate$ar$class_merging$ar$ds`() {
    }

    public override fun `onOpen$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection: `MainThreadSupport$AndroidHandlerMainThreadSupport`) {
        // Hands the open connection to the database so its invalidation tracker can start watching
        // key_grants.
        database.`internalInitInvalidationTracker$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection)
    }

    public override fun `onPreMigrate$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection: `MainThreadSupport$AndroidHandlerMainThreadSupport`) {
        `WindowInsetsCompat$BuilderImpl`.`dropFtsSyncTriggers$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection)
    }

    @SuppressWarnings("UNCHECKED_CAST")
    public override fun `onValidateSchema$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection: `MainThreadSupport$AndroidHandlerMainThreadSupport`): `Futures$FutureCombiner` {
        // Expected layout: both columns are TEXT and not null, with primary key positions 1 for
        // packageName and 2 for keyAlias, matching PRIMARY KEY(packageName, keyAlias); there are
        // no foreign keys or indices.
        val _columnsKey_grants: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsKey_grants.put("keyAlias", TableInfo.Column("keyAlias", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKey_grants.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKey_grants: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesKey_grants: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoKey_grants: TableInfo = TableInfo("key_grants", _columnsKey_grants, _foreignKeysKey_grants, _indicesKey_grants)
        val _existingKey_grants: TableInfo = `Lifecycle$Event$Companion`.`readTableInfo$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging`(connection, "key_grants")
        // Any difference between the expected and found tables fails validation with a message
        // naming the table and entity and printing both layouts.
        if (!`ViewCompat$Api21Impl`.equalsCommon(_infoKey_grants, _existingKey_grants)) {
            return `Futures$FutureCombiner`(false, "key_grants(com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db.KeyGrantEntity).\n Expected:\n" + _infoKey_grants + "\n Found:\n" + _existingKey_grants)
        }
        return `Futures$FutureCombiner`(true, null as String?)
    }
}
