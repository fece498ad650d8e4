// Stand-in (stubs/) for Play services' AbstractLogEventBuilder: only the members this app calls.
package com.google.android.gms.clearcut;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite$ExtendableBuilder;

/** A log event being built for a logger, with the compliance data that goes with it. */
public class AbstractLogEventBuilder {
    public final ClearcutLogger logger;
    public final GeneratedMessageLite$ExtendableBuilder logEvent$ar$class_merging$37f21646_0;
    public ListenableFuture processLevelSocsComplianceDataFuture;

    public AbstractLogEventBuilder(ClearcutLogger logger, GeneratedMessageLite$ExtendableBuilder logEvent) {
        this.logger = logger;
        this.logEvent$ar$class_merging$37f21646_0 = logEvent;
    }
}
