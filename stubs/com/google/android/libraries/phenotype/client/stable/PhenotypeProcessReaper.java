// Stand-in (stubs/) for the Phenotype client's PhenotypeProcessReaper, which the shrinker merged with
// a listener-registration message and an immutable list node: only the members this app calls.
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture.RetryingFuture$$ExternalSyntheticLambda3;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiCallRunner$RegisterListenerRunner;
import com.google.common.base.Supplier;

import java.util.concurrent.Executor;

public final class PhenotypeProcessReaper {
    // As a process reaper.
    public final Supplier executorProvider;
    /** Whether the process may be killed to pick up new flags; this app never declares it may. */
    public final Supplier PhenotypeProcessReaper$ar$isKillable;
    // As a registration message for the API handler.
    public final Object apiCallRunner;
    public final int signOutCount;
    public final Object api;
    // As a list node: an element and the rest of the list (null at the end), newest first.
    public final Object head;
    public final PhenotypeProcessReaper tail;

    public PhenotypeProcessReaper(Supplier executorProvider) {
        this.executorProvider = executorProvider;
        this.PhenotypeProcessReaper$ar$isKillable = () -> Boolean.FALSE;
        this.apiCallRunner = null;
        this.signOutCount = 0;
        this.api = null;
        this.head = null;
        this.tail = null;
    }

    public PhenotypeProcessReaper(ApiCallRunner$RegisterListenerRunner apiCallRunner, int signOutCount, GoogleApi api) {
        this.executorProvider = null;
        this.PhenotypeProcessReaper$ar$isKillable = null;
        this.apiCallRunner = apiCallRunner;
        this.signOutCount = signOutCount;
        this.api = api;
        this.head = null;
        this.tail = null;
    }

    private PhenotypeProcessReaper(Object head, PhenotypeProcessReaper tail) {
        this.executorProvider = null;
        this.PhenotypeProcessReaper$ar$isKillable = null;
        this.apiCallRunner = null;
        this.signOutCount = 0;
        this.api = null;
        this.head = head;
        this.tail = tail;
    }

    /** The list with the element added in front. */
    public static PhenotypeProcessReaper create$ar$class_merging$3aaf97b7_0(Object element, PhenotypeProcessReaper rest) {
        return new PhenotypeProcessReaper(element, rest);
    }

    /** Runs the reap check on the reaper's executor. */
    public final void scheduleReap() {
        if (executorProvider == null) {
            return;
        }
        ((Executor) executorProvider.get()).execute(new RetryingFuture$$ExternalSyntheticLambda3(this, 18));
    }
}
