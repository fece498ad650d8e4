/*
 * Builds a Phenotype API client on a Context with no API options and default settings, extending
 * GoogleApi. Its one operation, commitToConfiguration, wraps a snapshot token in a remote action,
 * sets it on a TaskApiCall builder and runs it through doRead, returning the pending Task without
 * waiting. PhenotypeClient$ar$NoOp is a constant zero that the RemoteCall classes in this package
 * read before building their parcels.
 */
package com.google.android.gms.phenotype;

import android.content.Context;
import android.util.Pair;

import androidx.core.view.ViewCompat$Api30Impl;

import com.google.android.gms.clearcut.internal.ClearcutLoggerApiImpl$$ExternalSyntheticLambda2;
import com.google.android.gms.common.api.Api$ApiOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$Settings;
import com.google.android.gms.common.api.internal.TaskApiCall$Builder;
import com.google.android.gms.tasks.Task;

public final class PhenotypeClient extends GoogleApi {
    public static final int PhenotypeClient$ar$NoOp;

    static {
        PhenotypeClient$ar$NoOp = 0;
        // The pair is built only for the side effects of its parts and then discarded.
        Pair.create(new ViewCompat$Api30Impl(null), ViewCompat$Api30Impl.forResult(null));
    }

    public PhenotypeClient(Context context) {
        super(context, Phenotype.API$ar$class_merging$ar$class_merging$ar$class_merging, Api$ApiOptions.NO_OPTIONS,
                GoogleApi$Settings.DEFAULT_SETTINGS);
    }

    /**
     * Callers chain on the returned Task. The selector-0 continuation in
     * PhenotypeClient$$ExternalSyntheticLambda34 calls this as a fallback and hands its Task on in
     * place of the failed one.
     */
    public final Task commitToConfiguration(String snapshotToken) {
        TaskApiCall$Builder builder = new TaskApiCall$Builder();
        // The action captures the token along with the selector 5, and is set as execute before
        // build(), so the built call carries it into doRead.
        builder.execute = new ClearcutLoggerApiImpl$$ExternalSyntheticLambda2(snapshotToken, 5);
        return doRead(builder.build());
    }
}
