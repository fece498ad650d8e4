// Stand-in (stubs/) for the AIDL runtime's BaseStub: only the members this app calls.
package com.google.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The service side of a binder interface: checks the token and hands the call to the subclass. */
public abstract class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Returns false for an unknown code. */
    protected abstract boolean dispatchTransaction$ar$ds(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        // The reply starts with "no exception"; the call's results follow it.
        if (reply != null) {
            reply.writeNoException();
        }
        try {
            return dispatchTransaction$ar$ds(code, data, reply);
        } catch (RuntimeException e) {
            if (reply == null || (flags & IBinder.FLAG_ONEWAY) != 0) {
                throw e;
            }
            reply.setDataSize(0);
            reply.setDataPosition(0);
            reply.writeException(e);
            return true;
        }
    }
}
