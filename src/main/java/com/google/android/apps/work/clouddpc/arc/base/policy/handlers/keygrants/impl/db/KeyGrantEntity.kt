/*
 * Room row of key_grants; packageName and keyAlias together form the primary key, so each pair is
 * stored once.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "key_grants", primaryKeys = ["packageName", "keyAlias"])
data class KeyGrantEntity(@ColumnInfo(name = "keyAlias") val keyAlias: String, @ColumnInfo(name = "packageName") val packageName: String)
