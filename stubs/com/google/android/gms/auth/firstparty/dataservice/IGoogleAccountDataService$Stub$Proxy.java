// Stand-in (stubs/) for Play services' IGoogleAccountDataService$Stub$Proxy: only the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class IGoogleAccountDataService$Stub$Proxy extends BaseProxy implements IInterface {
    public IGoogleAccountDataService$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.firstparty.dataservice.IGoogleAccountDataService");
    }
}
