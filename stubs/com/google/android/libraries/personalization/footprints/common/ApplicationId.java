// Stand-in (stubs/) for the footprints library's ApplicationId: only the members this app calls.
package com.google.android.libraries.personalization.footprints.common;

/** Names a client of the FACS cache: its package and an instance id. */
public final class ApplicationId {
    public final String packageName;
    public final String instanceId;

    public ApplicationId(String packageName, String instanceId) {
        this.packageName = packageName;
        this.instanceId = instanceId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApplicationId && ((ApplicationId) o).packageName.equals(packageName)
                && java.util.Objects.equals(((ApplicationId) o).instanceId, instanceId);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + java.util.Objects.hashCode(instanceId);
    }
}
