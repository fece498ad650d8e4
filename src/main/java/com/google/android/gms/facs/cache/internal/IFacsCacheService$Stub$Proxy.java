/*
 * Wraps a FACS cache service binder under its descriptor. FacsCacheClientImpl creates it whenever
 * the binder is not already such a proxy.
 */
package com.google.android.gms.facs.cache.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class IFacsCacheService$Stub$Proxy extends BaseProxy implements IInterface {
    public IFacsCacheService$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.facs.cache.internal.IFacsCacheService");
    }
}
