/*
 * Serves as the retry predicate for retryWithNetworkCheck; apply ignores its argument, so the
 * strategy alone limits retries.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl;

import com.google.common.base.Predicate;

/** Accepts every exception as retryable. */
public final class ProducerFutureHelperImpl$$ExternalSyntheticLambda0 implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // The value read here has no effect on the result.
        int i = ProducerFutureHelperImpl.NO_OP;
        return true;
    }
}
