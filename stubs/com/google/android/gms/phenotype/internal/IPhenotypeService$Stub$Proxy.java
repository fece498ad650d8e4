// Stand-in (stubs/) for Play services' IPhenotypeService$Stub$Proxy: only the members this app calls.
package com.google.android.gms.phenotype.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class IPhenotypeService$Stub$Proxy extends BaseProxy implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeService";

    public IPhenotypeService$Stub$Proxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
