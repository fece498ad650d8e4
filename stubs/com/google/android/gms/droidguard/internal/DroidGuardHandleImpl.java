// Stand-in (stubs/) for Play services' DroidGuardHandleImpl: only the members this app calls.
package com.google.android.gms.droidguard.internal;

import android.util.Log;

import com.google.android.aidl.BaseProxy;

/** An open DroidGuard handle: its binder proxy while open, and the last error it produced. */
public final class DroidGuardHandleImpl {
    public final DroidGuardRequestProcessor requestProcessor;
    public BaseProxy handle$ar$class_merging;
    public byte[] encodedError;

    public DroidGuardHandleImpl(DroidGuardRequestProcessor requestProcessor, BaseProxy handle) {
        this.requestProcessor = requestProcessor;
        this.handle$ar$class_merging = handle;
        synchronized (requestProcessor) {
            requestProcessor.openHandles++;
            requestProcessor.connected = true;
        }
    }

    /** Closes the handle (call 3, one way) once; the processor may then disconnect. */
    public final void close() {
        BaseProxy handle = handle$ar$class_merging;
        if (handle == null) {
            return;
        }
        try {
            handle.transactOneway(3, handle.obtainAndWriteInterfaceToken());
        } catch (Exception e) {
            Log.e("DGHandleImpl", "Error while closing handle.");
        }
        handle$ar$class_merging = null;
        synchronized (requestProcessor) {
            requestProcessor.openHandles--;
        }
        requestProcessor.checkDisconnect();
    }
}
