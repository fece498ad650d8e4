// Stand-in (stubs/) for Play services' FacsCacheClient$3: only the members this app calls. The
// callbacks of a settings update; the update's reply completes the call's task.
package com.google.android.gms.facs.cache;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks$Stub;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class FacsCacheClient$3 extends IFacsCacheCallbacks$Stub {
    private final UpdateActivityControlsSettingsCallback delegate;

    public FacsCacheClient$3(MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        this.delegate = new UpdateActivityControlsSettingsCallback(completionSource);
    }

    @Override
    public final void onUpdateActivityControlsSettingsComplete(Status status, UpdateActivityControlsSettingsResult result) throws RemoteException {
        delegate.onUpdateActivityControlsSettingsComplete(status, result);
    }
}
