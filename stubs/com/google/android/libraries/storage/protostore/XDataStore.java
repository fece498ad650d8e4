// Stand-in (stubs/) for the proto store library's XDataStore: only the members this app calls.
package com.google.android.libraries.storage.protostore;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;

/** A data store over one variant store, initialised on first use. */
public final class XDataStore {
    public final SingleProcProtoDataStore variant;
    /** Gives the future of the variant's initialisation (its migrations). */
    public final Supplier<ListenableFuture> variantInit;

    public XDataStore(SingleProcProtoDataStore variant, Supplier<ListenableFuture> variantInit) {
        this.variant = variant;
        this.variantInit = variantInit;
    }
}
