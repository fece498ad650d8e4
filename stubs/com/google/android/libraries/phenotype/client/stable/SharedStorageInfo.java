// Stand-in (stubs/) for the Phenotype client's SharedStorageInfo: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

/** How flags are committed when storage is shared with Play services. */
public final class SharedStorageInfo {
    public static final SharedStorageInfo DEFAULT = new SharedStorageInfo(false, false);
    public final boolean enableCommitV2Api;
    public final boolean allowEmptySnapshotToken;

    public SharedStorageInfo(boolean enableCommitV2Api, boolean allowEmptySnapshotToken) {
        this.enableCommitV2Api = enableCommitV2Api;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
    }
}
