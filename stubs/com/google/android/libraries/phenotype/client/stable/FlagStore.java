// Stand-in (stubs/) for the Phenotype client's FlagStore: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture$$ExternalSyntheticLambda3;
import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.protobuf.MapEntryLite$Metadata;

/** The flags of one configuration package, kept in its snapshot. */
public final class FlagStore {
    public final PhenotypeContext context;
    public final String configPackage;
    public final SnapshotHandler snapshotHandler;
    private volatile String snapshotToken = "";
    private volatile SnapshotHandler$SnapshotResultObject snapshotResult = new SnapshotHandler$SnapshotResultObject(true, 2, 2);

    public FlagStore(PhenotypeContext context, String configPackage, SnapshotHandler snapshotHandler) {
        this.context = context;
        this.configPackage = configPackage;
        this.snapshotHandler = snapshotHandler;
    }

    /** The snapshot token (first slot) with the snapshot's read result (defaultValue). */
    public final MapEntryLite$Metadata getSnapshotWrapper$ar$class_merging() {
        return new MapEntryLite$Metadata(snapshotResult, snapshotToken, null, null);
    }

    /** Flags changed: commits the current snapshot on the Phenotype executor. */
    public final void handleFlagUpdates() {
        context.getExecutor$ar$class_merging().execute(new RetryingFuture$$ExternalSyntheticLambda3(this, 13));
    }
}
