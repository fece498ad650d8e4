// Stand-in (stubs/) for Play services' ISafetyNetService$Stub$Proxy: only the members this app calls.
package com.google.android.gms.safetynet.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class ISafetyNetService$Stub$Proxy extends BaseProxy implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.safetynet.internal.ISafetyNetService";

    public ISafetyNetService$Stub$Proxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
