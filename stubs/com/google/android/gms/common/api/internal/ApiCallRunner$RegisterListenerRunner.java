// Stand-in (stubs/) for Play services' ApiCallRunner$RegisterListenerRunner: only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.libraries.phenotype.client.GservicesLoader;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Runs a listener registration on a client: the pair holds the RegisterListenerMethod (context slot)
 * and the connection-suspended runnable; the completion source's task completes when it is done.
 */
public final class ApiCallRunner$RegisterListenerRunner {
    public final GservicesLoader methods;
    public final MainThreadSupport$AndroidHandlerMainThreadSupport completionSource;

    public ApiCallRunner$RegisterListenerRunner(GservicesLoader methods, MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        this.methods = methods;
        this.completionSource = completionSource;
    }

    public final void run(Object client) {
        TaskImpl task = (TaskImpl) completionSource.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
        try {
            ((RegisterListenerMethod) methods.GservicesLoader$ar$context).registerListener(client, completionSource);
            task.trySetResult(null);
        } catch (RemoteException e) {
            task.trySetException(new ApiException(new Status(8, e.getMessage())));
        } catch (RuntimeException e) {
            task.trySetException(e);
        }
    }
}
