/*
 * Implements a Task Continuation whose then() either returns the incoming task or swaps in a
 * follow-up task. Selector 0 is built from a PhenotypeClient and CommitProperties: when the
 * preceding call failed in one of two specific ways, it retries through commitToConfiguration with
 * the properties' snapshot token. Any other selector is built from a ClearcutLoggerApiImpl and a
 * log event builder: it logs a failed preceding task, or on success starts a best-effort write of
 * the log event and returns a void task tracking that write. The two constructors put their
 * objects into f$0 and f$1 in opposite slots, and then() casts them back per branch.
 */
package com.google.android.gms.phenotype;

import android.util.Log;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.clearcut.AbstractLogEventBuilder;
import com.google.android.gms.clearcut.internal.ClearcutLoggerApiImpl;
import com.google.android.gms.clearcut.internal.ClearcutLoggerApiImpl$LogEventMethodImpl;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.phenotype.client.api.CommitProperties;

public final class PhenotypeClient$$ExternalSyntheticLambda34 implements Continuation {
    private final int switching_field;
    public final Object PhenotypeClient$$ExternalSyntheticLambda34$ar$f$0;
    public final Object PhenotypeClient$$ExternalSyntheticLambda34$ar$f$1;

    /**
     * The logger goes into f$1 and the builder into f$0, matching the casts in the nonzero branch
     * of then().
     */
    public PhenotypeClient$$ExternalSyntheticLambda34(ClearcutLoggerApiImpl clearcutLoggerApiImpl, AbstractLogEventBuilder logEventBuilder, int switchingField) {
        this.switching_field = switchingField;
        this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$1 = clearcutLoggerApiImpl;
        this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$0 = logEventBuilder;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        if (this.switching_field != 0) {
            // A failed preceding task is only logged, then returned unchanged, so callers still
            // see its exception.
            if (!task.isSuccessful()) {
                Log.e("ClearcutLoggerApiImpl", "Error resolving compliance data.", task.getException());
            } else {
                // f$1 plays two roles: the GoogleApi that performs the write and supplies its
                // wrapper client, and the ClearcutLoggerApiImpl the method is built for.
                GoogleApi api = (GoogleApi) this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$1;
                GoogleApiClient wrapper = api.wrapper;
                ClearcutLoggerApiImpl$LogEventMethodImpl logEventMethod = new ClearcutLoggerApiImpl$LogEventMethodImpl(
                        (ClearcutLoggerApiImpl) this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$1,
                        (AbstractLogEventBuilder) this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$0, wrapper);
                // The write is queued first. The same method object then backs the returned task
                // through toVoidTask, so the result tracks this write and not the preceding task.
                api.doBestEffortWrite$ar$ds(logEventMethod);
                task = ViewCompat$Api29Impl.toVoidTask(logEventMethod);
            }
            return task;
        }
        // Fall back to committing the snapshot token directly when the call is unsupported or fails with 29514.
        if (task.getException() instanceof UnsupportedApiCallException) {
            // Example: an UnsupportedApiCallException makes the result the Task from
            // commitToConfiguration(snapshotToken_), replacing the failed one.
            task = ((PhenotypeClient) this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$0).commitToConfiguration(((CommitProperties) this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$1).snapshotToken_);
        } else if (task.getException() instanceof ApiException) {
            ApiException apiException = (ApiException) task.getException();
            // Only status 29514 triggers the retry. Other ApiException codes, other exception
            // types, and a successful task (getException() is null, so neither instanceof matches)
            // all fall through and return the original task.
            if (apiException.getStatusCode() == 29514) {
                task = ((PhenotypeClient) this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$0).commitToConfiguration(((CommitProperties) this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$1).snapshotToken_);
            }
        }
        return task;
    }

    /**
     * In the selector-0 form the client goes to f$0 and the properties to f$1, the opposite of the
     * logger constructor.
     */
    public PhenotypeClient$$ExternalSyntheticLambda34(PhenotypeClient client, CommitProperties properties, int switchingField) {
        this.switching_field = switchingField;
        this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$0 = client;
        this.PhenotypeClient$$ExternalSyntheticLambda34$ar$f$1 = properties;
    }
}
