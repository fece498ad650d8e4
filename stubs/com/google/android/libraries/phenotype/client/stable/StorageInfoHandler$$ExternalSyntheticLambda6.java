// Stand-in (stubs/) for the Phenotype client's StorageInfoHandler$$ExternalSyntheticLambda6: only
// the members this app calls. The step scheduled to mark the end of a delay; it does nothing itself.
package com.google.android.libraries.phenotype.client.stable;

public final class StorageInfoHandler$$ExternalSyntheticLambda6 implements Runnable {
    private final int mode;

    public StorageInfoHandler$$ExternalSyntheticLambda6(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
    }
}
