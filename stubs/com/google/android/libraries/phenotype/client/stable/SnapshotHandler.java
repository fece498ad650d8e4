// Stand-in (stubs/) for the Phenotype client's SnapshotHandler: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

import android.net.Uri;

import com.google.android.apps.work.clouddpc.arc.command.ArcCommandTask;
import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.util.concurrent.ListenableFuture;

/** The stored flag snapshot of one configuration package, in a file at uri. */
public final class SnapshotHandler {
    /** ArcCommandTask's default mode writes a message to the handler's file. */
    private static final int WRITE_SNAPSHOT = -1;
    public final PhenotypeContext phenotypeContext;
    public final String configPackage;
    public final Uri uri;
    private final boolean useSharedStorage;

    public SnapshotHandler(PhenotypeContext phenotypeContext, String configPackage, Uri uri, boolean useSharedStorage) {
        this.phenotypeContext = phenotypeContext;
        this.configPackage = configPackage;
        this.uri = uri;
        this.useSharedStorage = useSharedStorage;
    }

    public final boolean shouldUseSharedStorage() {
        return useSharedStorage;
    }

    /** Writes the snapshot to the handler's file on the Phenotype executor. */
    public final ListenableFuture updateStoredSnapshot(SnapshotProto$Snapshot snapshot) {
        return phenotypeContext.getExecutor$ar$class_merging().submit(new ArcCommandTask(this, snapshot, WRITE_SNAPSHOT));
    }
}
