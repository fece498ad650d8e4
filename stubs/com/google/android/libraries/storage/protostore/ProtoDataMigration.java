// Stand-in (stubs/) for the proto store library's ProtoDataMigration: only the members this app calls.
package com.google.android.libraries.storage.protostore;

import com.google.common.util.concurrent.ListenableFuture;

/** Moves data from an older store into a proto store; the future completes when it is done. */
public interface ProtoDataMigration {
    ListenableFuture migrate();
}
