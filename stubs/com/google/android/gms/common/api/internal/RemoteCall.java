// Stand-in (stubs/) for Play services' RemoteCall: only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** One call on an API client; the result goes to the completion source. */
public interface RemoteCall {
    void accept(Object client, Object completionSource) throws RemoteException;
}
