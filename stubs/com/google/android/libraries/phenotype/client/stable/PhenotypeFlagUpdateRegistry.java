// Stand-in (stubs/) for the Phenotype client's PhenotypeFlagUpdateRegistry: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ConcurrentHashMap;

/** The one flag-update listener registration of a process, and who may be reaped on an update. */
public final class PhenotypeFlagUpdateRegistry {
    public final Supplier phenotypeClientSupplier;
    public final Supplier processReaperSupplier;
    public final ConcurrentHashMap<Object, Object> eligibilityCheckers = new ConcurrentHashMap<>();
    public final Object lock = new Object();
    public volatile ListenableFuture phenotypeClientFuture;

    public PhenotypeFlagUpdateRegistry(Supplier phenotypeClientSupplier, Supplier processReaperSupplier) {
        this.phenotypeClientSupplier = phenotypeClientSupplier;
        this.processReaperSupplier = processReaperSupplier;
    }
}
