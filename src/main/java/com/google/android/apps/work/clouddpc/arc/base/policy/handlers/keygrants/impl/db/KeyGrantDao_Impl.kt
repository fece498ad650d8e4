/*
 * Implements the key grant DAO by wrapping each operation in a blocking database call; reads pass
 * the flags true,false and writes pass false,true, and inserts go through KeyGrantDaoBlock so the
 * row cap is applied right after writing.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db

import androidx.room.`CoroutinesRoom$Companion$createFlow$1`
import androidx.room.RoomDatabase
import androidx.core.widget.`EdgeEffectCompat$Api21Impl`

class KeyGrantDao_Impl(val __db: RoomDatabase) : KeyGrantDao() {
    override fun insertKeyGrantsAndEnforceDbRowLimit(keyGrants: Collection<KeyGrantEntity>) {
        // Kind 0 inserts the grants, then trims the table to 500 rows.
        `EdgeEffectCompat$Api21Impl`.performBlocking(__db, false, true, KeyGrantDaoBlock(this, keyGrants, 0))
    }

    override fun deleteKeyGrants(keyGrants: Iterable<KeyGrantEntity>) {
        `EdgeEffectCompat$Api21Impl`.performBlocking(__db, false, true, `CoroutinesRoom$Companion$createFlow$1`(keyGrants, 4))
    }

    override fun getKeyGrantsAsList(): List<KeyGrantEntity> {
        return `EdgeEffectCompat$Api21Impl`.performBlocking(__db, true, false, `CoroutinesRoom$Companion$createFlow$1`(6, null as ByteArray?)) as List<KeyGrantEntity>
    }

    override fun getKeyGrantCount(): Int {
        // The count comes back untyped and is narrowed through Number.
        return (`EdgeEffectCompat$Api21Impl`.performBlocking(__db, true, false, `CoroutinesRoom$Companion$createFlow$1`(5)) as Number).toInt()
    }
}
