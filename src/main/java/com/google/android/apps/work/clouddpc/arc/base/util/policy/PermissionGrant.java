/*
 * Value class for one permission grant, a name paired with a value, both required to be non-null.
 * fromStorage rebuilds the set of grants from the string map saved under the "permissionGrants"
 * preference key. Equality and hashing use both fields, so the set keeps each name/value pair
 * once.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.policy;

import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PermissionGrant {
    public final String name;
    public final String value;

    public PermissionGrant() {
        // The no-argument constructor always throws; grants come from the two-argument
        // constructor.
        throw null;
    }

    /**
     * Each map entry becomes a grant, the key as name and the value as value. An empty stored map
     * gives an empty set, and a null key or value makes the constructor throw.
     */
    public static Set fromStorage(Context context) {
        HashSet grants = new HashSet();

        for (Map.Entry entry : (Set<Map.Entry>) AppPreferences.getMapFromSharedPref(context, "permissionGrants", String.class).entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            grants.add(new PermissionGrant(key, value));
        }

        return grants;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof PermissionGrant) {
                PermissionGrant grant = (PermissionGrant) o;
                if (this.name.equals(grant.name) && this.value.equals(grant.value)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // Combines the name hash and the value hash with multiplier 1000003, matching equals,
        // which compares both fields.
        return (this.name.hashCode() ^ 1000003) * 1000003 ^ this.value.hashCode();
    }

    public final String toString() {
        String name = this.name;
        String value = this.value;
        return "PermissionGrant{name=" + name + ", value=" + value + "}";
    }

    /**
     * Checks name before value, so when both are null the exception reports the name.
     */
    public PermissionGrant(String name, String value) {
        if (name == null) {
            throw new NullPointerException("Null name");
        } else {
            this.name = name;
            if (value == null) {
                throw new NullPointerException("Null value");
            } else {
                this.value = value;
            }
        }
    }
}
