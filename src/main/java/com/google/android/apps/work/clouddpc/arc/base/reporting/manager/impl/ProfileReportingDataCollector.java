/*
 * Contract for one report section: collect writes its data into the request builder it is given.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting.manager.impl;

import com.google.protobuf.GeneratedMessageLite$Builder;

public interface ProfileReportingDataCollector {
    void collect(final GeneratedMessageLite$Builder builder);
}
