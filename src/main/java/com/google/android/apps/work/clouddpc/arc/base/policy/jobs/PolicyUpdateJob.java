/*
 * Runs a policy update either from cached data or from the server, chosen by the job name. Cache
 * runs read an optional JSON array of strings from the job extras under "pendingPolicies", turn it
 * into a set, and pass it to the updater's fromCache. Any other name calls fromServer. The updater
 * is built for the current token key on each run. Its future is mapped by one handler, and
 * PolicyUpdateException by another, both on the injected executor.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.jobs;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJob;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.impl.ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0;
import com.google.android.apps.work.clouddpc.arc.base.policy.update.PolicyUpdater;
import com.google.android.apps.work.clouddpc.arc.base.util.content.AppPreferences;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateException;
import com.google.android.apps.work.clouddpc.arc.policy.ArcPolicyUpdaterFactoryImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicyUpdateJob implements CloudDpcJob {

    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"PolicyUpdateJob"});
    /**
     * One static Gson shared by all instances, used only to parse the pendingPolicies list.
     */
    private static final Gson gson = new Gson();

    private final Context context;
    private final ArcPolicyUpdaterFactoryImpl policyUpdaterFactory;
    private final ListeningExecutorService executor;

    public PolicyUpdateJob(
            Context context,
            ArcPolicyUpdaterFactoryImpl policyUpdaterFactory,
            ListeningExecutorService executor) {
        this.context = context;
        this.policyUpdaterFactory = policyUpdaterFactory;
        this.executor = executor;
    }

    @Override
    public ListenableFuture execute(GservicesLoader params) {
        // Created on each run, so a token key change between runs is picked up.
        PolicyUpdater updater =
                this.policyUpdaterFactory.create(AppPreferences.getTokenKey(this.context));
        ListenableFuture listenableFuture;
        // Both the one-off and the periodic cache job names take the cache path. Any other name,
        // including null, falls through to the server update.
        if ("PolicyUpdateFromCacheJob".equals(params.GservicesLoader$ar$context)
                || "PeriodicPolicyUpdateFromCacheJob".equals(params.GservicesLoader$ar$context)) {
            logger.i("Job started and updating policy from cache...");

            Object observer = params.GservicesLoader$ar$observer;
            // A missing extras bundle is treated as empty, so pendingPolicies reads as null and
            // appsToInstall stays null.
            if (observer == null) {
                observer = new Bundle();
            }
            String pendingPolicies = ((Bundle) observer).getString("pendingPolicies");

            HashSet appsToInstall;
            if (pendingPolicies != null) {
                Class type = String[].class;
                TypeToken typeToken = new TypeToken(String[].class);
                JsonReader jsonReader = new JsonReader(new StringReader(pendingPolicies));
                jsonReader.setStrictness$ar$edu(2);
                // Parses the whole string as a String array, so ["a","b"] gives a and b. The
                // literal null gives a null result and skips the trailing check.
                Object parsed = gson.fromJson(jsonReader, typeToken);
                if (parsed != null) {
                    // Reject trailing content after the parsed value
                    try {
                        // Any token left after the array, as in ["a"] ["b"], ends the parse with
                        // JsonSyntaxException. These exceptions are thrown from execute itself,
                        // not through the returned future.
                        if (jsonReader.peek$ar$edu() != 10) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        // A reader syntax error during the check is rewrapped as
                        // JsonSyntaxException and an I/O error as JsonIOException, so callers only
                        // see Gson's unchecked types.
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
                // Primitive classes are replaced by their wrapper classes before casting
                if (int.class == type) {
                    type = Integer.class;
                } else if (float.class == type) {
                    type = Float.class;
                } else if (byte.class == type) {
                    type = Byte.class;
                } else if (double.class == type) {
                    type = Double.class;
                } else if (long.class == type) {
                    type = Long.class;
                } else if (char.class == type) {
                    type = Character.class;
                } else if (boolean.class == type) {
                    type = Boolean.class;
                } else if (short.class == type) {
                    type = Short.class;
                } else if (void.class == type) {
                    type = Void.class;
                }
                // Copies the parsed array into a HashSet, so duplicate entries in the JSON
                // collapse to one.
                appsToInstall =
                        ApplicationsVisibilityChangedEvent.newHashSet((String[]) type.cast(parsed));
            } else {
                // With no pendingPolicies key, null rather than an empty set is passed to
                // fromCache.
                appsToInstall = null;
            }
            // The second argument is true on both the cache path and the server path.
            listenableFuture = updater.fromCache(appsToInstall, true);
        } else {
            logger.i("Job started and updating policy from server...");
            listenableFuture = updater.fromServer(true);
        }

        ListeningExecutorService executor = this.executor;
        // Only PolicyUpdateException is caught here. Parse errors thrown above never reach this
        // chain, and other failures fail the returned future.
        return AbstractCatchingFuture.create(
                AbstractTransformFuture.create(
                        GwtFluentFutureCatchingSpecialization.from$ar$class_merging(listenableFuture),
                        new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(3),
                        executor),
                PolicyUpdateException.class,
                new ApplicationsVisibilityUtilImpl$$ExternalSyntheticLambda0(4),
                executor);
    }
}
