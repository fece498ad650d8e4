// Stand-in (stubs/) for Play services' GoogleApi: only the members this app calls. Calls run in
// process against the API's client, which talks to the in-process Play services host.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.phenotype.client.GservicesLoader;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public class GoogleApi {
    public final Context context;
    /** The API descriptor (its client builder sits in the context slot); null for the work account API. */
    public final GservicesLoader api;
    public final Api$ApiOptions options;
    public final Looper looper;
    public final GoogleApiManager manager;
    public final GoogleApiClient wrapper;
    private Api$Client client;

    public GoogleApi(Context context, GservicesLoader api, Api$ApiOptions options, GoogleApi$Settings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.looper = settings.looper != null ? settings.looper : Looper.getMainLooper();
        this.manager = GoogleApiManager.getInstance(this.context);
        this.wrapper = new GoogleApiClient(this.context, this);
    }

    /** The work account API, whose methods run through {@link #wrapper}. */
    public GoogleApi(Context context) {
        this(context, null, Api$ApiOptions.NO_OPTIONS, GoogleApi$Settings.DEFAULT_SETTINGS);
    }

    /** The connected client of this API, built on first use. */
    public final synchronized Api$Client getClient() {
        if (client == null) {
            if (api == null) {
                throw new IllegalStateException("This API has no client");
            }
            GoogleSignatureVerifier builder = (GoogleSignatureVerifier) api.GservicesLoader$ar$context;
            client = builder.buildClient(context, looper, new ClientSettings(null, context.getPackageName()), options, null, null);
            client.connect();
        }
        return client;
    }

    /** Runs the call against this API's client; the task completes when the service answers. */
    public final Task doRead(TaskApiCall call) {
        MainThreadSupport$AndroidHandlerMainThreadSupport source =
                new MainThreadSupport$AndroidHandlerMainThreadSupport((byte[]) null, (byte[]) null, (byte[]) null);
        manager.maybeAddInvocationListener$ar$class_merging$ar$class_merging$ar$class_merging$ar$class_merging(source, call.methodKey, this);
        manager.execute(this, call, source);
        return (Task) source.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
    }

    public final void doBestEffortWrite$ar$ds(BasePendingResult method) {
        wrapper.execute$ar$ds(method);
    }
}
