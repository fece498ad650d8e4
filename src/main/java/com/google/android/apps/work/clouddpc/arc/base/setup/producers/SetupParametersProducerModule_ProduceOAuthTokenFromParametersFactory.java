/*
 * Turns the setup parameters into an optional OAuth token for the Dagger producer graph.
 * collectDependencies waits on the parameters producer. The framework then hands the resolved
 * SetupParameters to callProducesMethod, which reads the OAuthToken field and wraps either a Token
 * or null.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers;

import android.text.TextUtils;

import com.google.android.apps.work.clouddpc.arc.base.auth.token.Token;
import com.google.android.apps.work.clouddpc.arc.base.util.setup.SetupParameters;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducesMethodProducer;
import dagger.producers.internal.Producers;
import dagger.producers.monitoring.ProducerToken;

import javax.inject.Provider;

public final class SetupParametersProducerModule_ProduceOAuthTokenFromParametersFactory extends AbstractProducesMethodProducer {
    /**
     * Held as a non-cancellation-propagating view, so cancelling this producer's request does not
     * cancel the parameters computation that other producers may also consume.
     */
    private final Producer parametersProducer;

    public SetupParametersProducerModule_ProduceOAuthTokenFromParametersFactory(Provider executorProvider, Provider productionComponentMonitorProvider, Producer parametersProducer) {
        super(productionComponentMonitorProvider, new ProducerToken(SetupParametersProducerModule_ProduceOAuthTokenFromParametersFactory.class), executorProvider);
        this.parametersProducer = Producers.nonCancellationPropagatingViewOf(parametersProducer);
    }

    @Override
    public final ListenableFuture callProducesMethod(Object argument) throws Exception {
        String oAuthToken = ((SetupParameters) argument).OAuthToken;
        // Null and empty tokens both give null rather than a Token, so downstream code sees a
        // single "no token" case. For example, "" gives null and "abc" gives new Token("abc").
        return GoogleSignatureVerifier.immediateFuture(oAuthToken != null ? TextUtils.isEmpty(oAuthToken) ? null : new Token(oAuthToken) : null);
    }

    @Override
    protected final ListenableFuture collectDependencies() {
        return parametersProducer.get();
    }
}
