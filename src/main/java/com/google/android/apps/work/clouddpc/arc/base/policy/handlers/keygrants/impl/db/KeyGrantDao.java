/*
 * Abstract data access object for key grants. Concrete subclasses supply listing, counting and
 * deleting grants, and the insert method is meant to be overridden.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.keygrants.impl.db;

import java.util.Collection;
import java.util.List;

/**
 * Data access object for the key grant database.
 */
public abstract class KeyGrantDao {

    public void insertKeyGrantsAndEnforceDbRowLimit(Collection<KeyGrantEntity> multimap) {
        throw null;
    }

    public abstract List<KeyGrantEntity> getKeyGrantsAsList();

    public abstract int getKeyGrantCount();

    public abstract void deleteKeyGrants(Iterable<KeyGrantEntity> entriesToDelete);
}
