/*
 * Factory that asks its provider for an object on every get, casts it to
 * ImmutableMap$Builder$DuplicateKey and returns that object's key field as a GservicesLoader.
 */
package com.google.android.apps.work.clouddpc.arc.base.producer;

import android.os.Handler;

import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudDpcTaskGraphModule_ProvideExecutionContextFactory implements Factory {
    private final Provider cloudDpcTaskGraphProvider;

    public CloudDpcTaskGraphModule_ProvideExecutionContextFactory(Provider cloudDpcTaskGraphExecutor) {
        this.cloudDpcTaskGraphProvider = cloudDpcTaskGraphExecutor;
    }

    @Override  // dagger.internal.Factory
    public final GservicesLoader get() {
        // Both casts throw ClassCastException if the provider or key holds another type; nothing
        // is cached between calls.
        ImmutableMap$Builder$DuplicateKey cloudDpcTaskGraph = (ImmutableMap$Builder$DuplicateKey) this.cloudDpcTaskGraphProvider.get();
        Handler mainThreadHandler = CloudDpcTaskGraphModule.mainThreadHandler;
        GservicesLoader graph = (GservicesLoader) cloudDpcTaskGraph.key;
        return graph;
    }
}
