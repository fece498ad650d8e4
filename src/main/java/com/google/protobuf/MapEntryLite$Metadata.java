// A class under protobuf-lite's name MapEntryLite$Metadata holding merged members of the app and its libraries (the FACS cache factory and account caches, a snapshot wrapper, a serial task thread, log-event modification): four slots that these roles reuse; only the members this app calls.
package com.google.protobuf;

import android.content.Context;
import android.os.SystemClock;
import com.google.android.gms.clearcut.AbstractLogEventBuilder;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.mdi.daslogging.DailyActiveScenarioLogging;
import com.google.android.libraries.personalization.footprints.common.ApplicationId;
import com.google.android.libraries.personalization.footprints.common.logging.DasuLogger$$ExternalSyntheticLambda0;
import com.google.android.libraries.personalization.footprints.facs.internal.InMemoryGmsCoreFacsCacheFactory$Deps;
import com.google.common.collect.ImmutableMap$Builder$DuplicateKey;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ListenableFuture;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * The slots keep the map-entry names (keyType, valueType, defaultKey, defaultValue); what they hold
 * depends on the role the instance was made for.
 */
public final class MapEntryLite$Metadata {
    public final Object MapEntryLite$Metadata$ar$keyType;
    public final Object MapEntryLite$Metadata$ar$valueType;
    public final Object defaultKey;
    public final Object defaultValue;
    private ExecutorService taskThread;
    /** The account cache's last day (epoch day) of logged daily-active use, and the days seen. */
    private long lastDasuDay = Long.MIN_VALUE;
    private long dasuDays;

    /**
     * The FACS cache factory: keyType is the map of account caches by Account, valueType the shared
     * deps, defaultKey the ApplicationId (this package and the deps' instance id) and defaultValue
     * the lock that guards the map.
     */
    public MapEntryLite$Metadata(InMemoryGmsCoreFacsCacheFactory$Deps deps) {
        this.MapEntryLite$Metadata$ar$keyType = new HashMap<>();
        this.MapEntryLite$Metadata$ar$valueType = deps;
        this.defaultKey = new ApplicationId(((Context) deps.context).getPackageName(), deps.instanceId);
        this.defaultValue = new Object();
    }

    /**
     * Four values in the order the callers pass them: the first goes to defaultValue, then keyType,
     * valueType and defaultKey. An account's FACS cache: its FacsServiceCacheImpl, its event logging
     * (itself one of these: logger supplier, event logger, flags, client info), its DASU logger
     * (ApplicationId, log action, DailyActiveScenarioLogging) and the flags. A snapshot wrapper: the
     * snapshot's read result and its token.
     */
    public MapEntryLite$Metadata(Object first, Object second, Object third, Object fourth) {
        this.defaultValue = first;
        this.MapEntryLite$Metadata$ar$keyType = second;
        this.MapEntryLite$Metadata$ar$valueType = third;
        this.defaultKey = fourth;
    }

    /** Runs the task on this executor's one background thread, in submission order. */
    public void executeOnTaskThread(Runnable task) {
        ExecutorService executor;
        synchronized (this) {
            if (taskThread == null) {
                taskThread = Executors.newSingleThreadExecutor(r -> {
                    Thread thread = new Thread(r, "work-task-thread");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            executor = taskThread;
        }
        executor.execute(task);
    }

    /** Account cache: logs the account's daily-active use once a day, every samplingInterval-th day. */
    public void logDasu() {
        ImmutableMap$Builder$DuplicateKey dasuLogger = (ImmutableMap$Builder$DuplicateKey) MapEntryLite$Metadata$ar$valueType;
        DailyActiveScenarioLogging logging = (DailyActiveScenarioLogging) dasuLogger.value2;
        long today = LocalDate.now().toEpochDay();
        synchronized (this) {
            if (today == lastDasuDay) {
                return;
            }
            lastDasuDay = today;
            if (dasuDays++ % Math.max(1, logging.samplingInterval) != 0) {
                return;
            }
        }
        ((Runnable) dasuLogger.value1).run();
    }

    /**
     * Account cache: the future, whose failure is logged through the cache's event logger with the
     * event code (3007 an update, 3008 a read) and the time since startElapsedRealtime.
     */
    public ListenableFuture addErrorLogging$ar$edu(ListenableFuture future, int eventCode, long startElapsedRealtime) {
        future.addListener(() -> {
            Throwable failure;
            try {
                GoogleSignatureVerifier.getDone(future);
                return;
            } catch (ExecutionException e) {
                failure = e.getCause() != null ? e.getCause() : e;
            } catch (CancellationException e) {
                failure = e;
            }
            MainThreadSupport$AndroidHandlerMainThreadSupport eventLogger = (MainThreadSupport$AndroidHandlerMainThreadSupport) ((MapEntryLite$Metadata) MapEntryLite$Metadata$ar$keyType).MapEntryLite$Metadata$ar$keyType;
            eventLogger.w("FACS cache event " + eventCode + " failed after " + (SystemClock.elapsedRealtime() - startElapsedRealtime) + " ms", failure);
        }, DirectExecutor.INSTANCE);
        return future;
    }

    /** Snapshot wrapper: the snapshot token. */
    public String getSnapshotToken() {
        return (String) MapEntryLite$Metadata$ar$keyType;
    }

    /** Applies the modification (which holds the builder) to the builder's log event. */
    public static void modifyLogEvent$ar$class_merging$ar$ds(AbstractLogEventBuilder builder, DasuLogger$$ExternalSyntheticLambda0 modification) {
        modification.run();
    }
}
