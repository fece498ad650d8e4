/*
 * Room database whose only shown job is to hand out the key grant DAO.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db;

import androidx.room.RoomDatabase;

/**
 * Database of key grants.
 */
public abstract class KeyGrantDatabase extends RoomDatabase {
    public abstract KeyGrantDao keyGrantDao();
}
