// Stand-in (stubs/) for the Phenotype client's SnapshotHandler$SnapshotResultObject: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

/** Where the current snapshot came from and what went wrong reading it (enum numbers plus 2). */
public final class SnapshotHandler$SnapshotResultObject {
    public final boolean useDefaultInstance;
    public final int source$ar$edu;
    public final int error$ar$edu$ab9e5c33_0;

    public SnapshotHandler$SnapshotResultObject(boolean useDefaultInstance, int source, int error) {
        this.useDefaultInstance = useDefaultInstance;
        this.source$ar$edu = source;
        this.error$ar$edu$ab9e5c33_0 = error;
    }
}
