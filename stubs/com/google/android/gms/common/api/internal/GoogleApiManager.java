// Stand-in (stubs/) for Play services' GoogleApiManager: only the members this app calls. Runs API
// calls on the calling thread against the API's in-process client; listener registrations posted as
// message 8 run on its handler thread.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.internal.PlayServicesHost;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.libraries.phenotype.client.stable.PhenotypeProcessReaper;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class GoogleApiManager implements Handler.Callback {
    private static GoogleApiManager instance;
    public final Context context;
    public final Handler handler;
    public final AtomicInteger signOutCount = new AtomicInteger();

    private GoogleApiManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("GoogleApiHandler", 9);
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    public static synchronized GoogleApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleApiManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Telemetry of method invocations is not recorded by this stand-in. */
    public final void maybeAddInvocationListener$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(
            MainThreadSupport$AndroidHandlerMainThreadSupport completionSource, int methodKey, GoogleApi api) {
    }

    /** Runs the call on the API's client; a missing feature or a failed call fails the task. */
    public final void execute(GoogleApi api, TaskApiCall call, MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        TaskImpl task = (TaskImpl) completionSource.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
        // The call's auto-resolve flag is ignored, so a missing feature always fails the task;
        // Play services fails this way only for calls that do not auto-resolve missing features.
        if (call.features != null) {
            for (Feature feature : call.features) {
                if (!PlayServicesHost.offers(feature)) {
                    task.trySetException(new UnsupportedApiCallException(feature));
                    return;
                }
            }
        }
        Api$Client client;
        try {
            client = api.getClient();
        } catch (RuntimeException e) {
            task.trySetException(new ApiException(new Status(17, e.getMessage())));
            return;
        }
        // A client that is not connected fails the call with status 17 here; Play services queues
        // the call and connects the client first.
        if (!client.isConnected()) {
            task.trySetException(new ApiException(new Status(17, "API unavailable")));
            return;
        }
        try {
            call.execute.accept(client, completionSource);
        } catch (RemoteException e) {
            task.trySetException(new ApiException(new Status(8, e.getMessage())));
        } catch (RuntimeException e) {
            task.trySetException(e);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 8) {
            return false;
        }
        PhenotypeProcessReaper registration = (PhenotypeProcessReaper) message.obj;
        GoogleApi api = (GoogleApi) registration.api;
        ApiCallRunner$RegisterListenerRunner runner = (ApiCallRunner$RegisterListenerRunner) registration.apiCallRunner;
        TaskImpl task = (TaskImpl) runner.completionSource.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
        if (registration.signOutCount != signOutCount.get()) {
            task.trySetException(new ApiException(new Status(4, "The user must be signed in to make this API call.")));
            return true;
        }
        try {
            runner.run(api.getClient());
        } catch (RuntimeException e) {
            task.trySetException(new ApiException(new Status(17, e.getMessage())));
        }
        return true;
    }
}
