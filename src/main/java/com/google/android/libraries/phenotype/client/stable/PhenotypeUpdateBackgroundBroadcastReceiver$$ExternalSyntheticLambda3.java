// Under the name of the Phenotype client's PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda3,
// which the shrinker merged with the app's setup failure fallback: the app's own members, with only what this app calls.
// Mode 1 turns a setup failure into a SetupStepException that carries the setup parameters with
// PII removed (an existing SetupStepException is kept), so the setup callback reports it.
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException;
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda3 implements AsyncFunction {
    public final Object setupHelper;
    public final Object setupParameters;
    public final Object component;
    private final int mode;

    public PhenotypeUpdateBackgroundBroadcastReceiver$$ExternalSyntheticLambda3(Object setupHelper, Object setupParameters, Object component, int mode) {
        this.setupHelper = setupHelper;
        this.setupParameters = setupParameters;
        this.component = component;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        Throwable failure = (Throwable) input;
        if (failure instanceof SetupStepException) {
            return GoogleSignatureVerifier.immediateFailedFuture(failure);
        }
        String encoded = setupParameters == null ? "" : ((SetupParameters) setupParameters).encodeRemovingPii();
        return GoogleSignatureVerifier.immediateFailedFuture(new SetupStepException(failure, encoded));
    }
}
