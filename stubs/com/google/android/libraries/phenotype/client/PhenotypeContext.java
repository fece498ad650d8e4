// Stand-in (stubs/) for the Phenotype client's PhenotypeContext: only the members this app calls.
package com.google.android.libraries.phenotype.client;

import android.content.Context;

import com.google.android.libraries.phenotype.client.stable.PhenotypeFlagUpdateRegistry;
import com.google.android.libraries.phenotype.client.stable.PhenotypeProcessReaper;
import com.google.android.libraries.phenotype.client.stable.StorageInfoHandler;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.MoreExecutors$ScheduledListeningDecorator;

import java.util.concurrent.Executors;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** What the Phenotype client works with: its executor, client, process reaper and storage. */
public final class PhenotypeContext {
    /** One shared background scheduled executor. */
    public static final Supplier EXECUTOR = new Supplier() {
        private MoreExecutors$ScheduledListeningDecorator executor;

        @Override
        public synchronized Object get() {
            if (executor == null) {
                executor = MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(1, r -> {
                    Thread thread = new Thread(r, "Phenotype");
                    thread.setDaemon(true);
                    return thread;
                }));
            }
            return executor;
        }
    };

    public final Context context;
    public final Supplier executorProvider;
    public final Supplier clientProvider;
    public final Supplier processReaperProvider;
    public final Supplier storageProvider;
    public final Supplier optionalGmsCoreApplicationInfo;
    public final StorageInfoHandler storageInfoHandler;
    public final PhenotypeFlagUpdateRegistry flagUpdateRegistry;

    public PhenotypeContext(Context context, Supplier executorProvider, Supplier clientProvider, Supplier processReaperProvider,
            Supplier storageProvider, Supplier optionalGmsCoreApplicationInfo) {
        this.context = context;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.processReaperProvider = processReaperProvider;
        this.storageProvider = storageProvider;
        this.optionalGmsCoreApplicationInfo = optionalGmsCoreApplicationInfo;
        this.storageInfoHandler = new StorageInfoHandler(context, executorProvider, clientProvider, storageProvider);
        this.flagUpdateRegistry = new PhenotypeFlagUpdateRegistry(clientProvider, () -> {
            Object reaper = processReaperProvider.get();
            if (reaper instanceof Optional) {
                return ((Optional) reaper).isPresent() ? (PhenotypeProcessReaper) ((Optional) reaper).get() : null;
            }
            return reaper;
        });
    }

    public final MoreExecutors$ScheduledListeningDecorator getExecutor$ar$class_merging() {
        return (MoreExecutors$ScheduledListeningDecorator) executorProvider.get();
    }

    public final MoreExecutors$ScheduledListeningDecorator getExecutor() {
        return getExecutor$ar$class_merging();
    }

    public final MainThreadSupport$AndroidHandlerMainThreadSupport getPhenotypeClient$ar$class_merging$ar$class_merging$ar$class_merging() {
        return (MainThreadSupport$AndroidHandlerMainThreadSupport) clientProvider.get();
    }

    public final ImmutableMap$Builder$DuplicateKey getStorageBackend() {
        return (ImmutableMap$Builder$DuplicateKey) storageProvider.get();
    }
}
