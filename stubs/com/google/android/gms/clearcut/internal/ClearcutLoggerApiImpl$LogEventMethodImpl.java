// Stand-in (stubs/) for Play services' ClearcutLoggerApiImpl$LogEventMethodImpl: only the members
// this app calls. Writing a log event: with no log server, the event is written to the Android log.
package com.google.android.gms.clearcut.internal;

import android.util.Log;

import com.google.android.gms.clearcut.AbstractLogEventBuilder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ClearcutLoggerApiImpl$LogEventMethodImpl extends BasePendingResult {
    public final ClearcutLoggerApiImpl api;
    public final AbstractLogEventBuilder logEventBuilder;
    public final GoogleApiClient client;

    public ClearcutLoggerApiImpl$LogEventMethodImpl(ClearcutLoggerApiImpl api, AbstractLogEventBuilder logEventBuilder, GoogleApiClient client) {
        this.api = api;
        this.logEventBuilder = logEventBuilder;
        this.client = client;
    }

    @Override
    public final void run(GoogleApiClient apiClient) {
        String source = logEventBuilder.logger == null ? "?" : logEventBuilder.logger.logSourceName;
        Log.d("ClearcutLogger", "Log event for " + source + ": " + logEventBuilder.logEvent$ar$class_merging$37f21646_0);
        setResult(Status.RESULT_SUCCESS);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return status;
    }
}
