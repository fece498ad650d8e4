/*
 * Immutable event that carries the set of package names to report. Equality, hashing and toString
 * all come from that one set, so two events holding the same names in any order are equal.
 */
package com.google.android.apps.work.clouddpc.arc.base.appinstall.events;

import com.google.common.collect.ImmutableSet;

public final class ReportPlayStoreLocalPolicySetEvent {
    public final ImmutableSet packageNames;

    public ReportPlayStoreLocalPolicySetEvent() {
        // Always throws NullPointerException, so instances come only from the one-argument
        // constructor.
        throw null;
    }

    public ReportPlayStoreLocalPolicySetEvent(ImmutableSet packageNames) {
        if (packageNames == null) {
            throw new NullPointerException("Null packageNames");
        }
        this.packageNames = packageNames;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportPlayStoreLocalPolicySetEvent) {
            ReportPlayStoreLocalPolicySetEvent event = (ReportPlayStoreLocalPolicySetEvent) obj;
            return this.packageNames.equals(event.packageNames);
        }
        return false;
    }

    public final int hashCode() {
        // Example: a set whose hash is 0 gives 1000003. Equal sets hash alike, which keeps
        // hashCode consistent with equals.
        return this.packageNames.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "ReportPlayStoreLocalPolicySetEvent{packageNames=" + this.packageNames.toString() + "}";
    }
}
