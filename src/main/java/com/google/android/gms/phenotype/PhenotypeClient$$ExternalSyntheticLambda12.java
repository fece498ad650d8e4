/*
 * Implements RemoteCall so that accept sends one of three binder transactions, chosen by
 * switching_field, using the two captured objects. Selector 0 calls the Phenotype service with a
 * callbacks stub wrapping resultHolder, the two captured strings and a null string. Selector 1
 * calls the FACS cache service with a callbacks binder, a serialized protobuf message and a
 * Parcelable. Any other selector registers a flag update listener from a ListenerHolder under a
 * captured string. Each branch takes a parcel that already holds the interface token, writes
 * arguments in the order the service reads them, then transacts and reads back any exception the
 * service reports.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.facs.cache.FacsCacheClient$3;
import com.google.android.gms.facs.cache.internal.FacsCacheClientImpl;
import com.google.android.gms.facs.cache.internal.IFacsCacheService$Stub$Proxy;
import com.google.android.gms.phenotype.internal.IFlagUpdateListener$Stub;
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks$Stub;
import com.google.android.gms.phenotype.internal.IPhenotypeService$Stub$Proxy;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;
import com.google.protobuf.AbstractMessageLite;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PhenotypeClient$$ExternalSyntheticLambda12 implements RemoteCall {
    public final Object PhenotypeClient$$ExternalSyntheticLambda12$ar$f$0;
    public final Object PhenotypeClient$$ExternalSyntheticLambda12$ar$f$1;
    /**
     * Set once at construction and read only in accept: 0, 1, or any other value for the listener
     * branch.
     */
    private final int switching_field;

    /**
     * Arguments land in reversed slots: secondCapture goes to f$1 and firstCapture to f$0. For
     * selector 1, pass the protobuf message first and the Parcelable second.
     */
    public PhenotypeClient$$ExternalSyntheticLambda12(Object secondCapture, Object firstCapture, int switchingField) {
        this.switching_field = switchingField;
        this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$1 = secondCapture;
        this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$0 = firstCapture;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object clientObject, Object resultHolder) throws RemoteException {
        int switchingField = this.switching_field;
        if (switchingField != 0) {
            if (switchingField != 1) {
                // Unlike the other branches, this one never uses resultHolder, because the stub
                // wraps the ListenerHolder captured in f$0.
                PhenotypeClientImpl phenotypeClientImpl = (PhenotypeClientImpl) clientObject;
                int noOp = PhenotypeClient.PhenotypeClient$ar$NoOp;
                IPhenotypeService$Stub$Proxy service = (IPhenotypeService$Stub$Proxy) phenotypeClientImpl.getService();
                ListenerHolder listenerHolder = (ListenerHolder) this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$0;
                IFlagUpdateListener$Stub listenerStub = new IFlagUpdateListener$Stub(listenerHolder, 0);
                Parcel parcel = service.obtainAndWriteInterfaceToken();
                // The string from f$1 goes before the listener binder, and the service reads them
                // in that order.
                parcel.writeString((String) this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$1);
                int codecsNoOp = Codecs.Codecs$ar$NoOp;
                parcel.writeStrongBinder(listenerStub);
                service.transactAndReadExceptionReturnVoid(28, parcel);
                return;
            }
            // clientObject must be a FacsCacheClientImpl and resultHolder a
            // MainThreadSupport$AndroidHandlerMainThreadSupport, or the casts throw
            // ClassCastException.
            FacsCacheClientImpl facsCacheClientImpl = (FacsCacheClientImpl) clientObject;
            FacsCacheClient$3 callbacks = new FacsCacheClient$3((MainThreadSupport$AndroidHandlerMainThreadSupport) resultHolder);
            IFacsCacheService$Stub$Proxy service = (IFacsCacheService$Stub$Proxy) facsCacheClientImpl.getService();
            // f$1 must be a protobuf message. Its bytes are written after the callback binder and
            // before the Parcelable from f$0.
            byte[] byteArray = ((AbstractMessageLite) this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$1).toByteArray();
            Parcelable parcelable = (Parcelable) this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$0;
            Parcel parcel = service.obtainAndWriteInterfaceToken();
            int codecsNoOp = Codecs.Codecs$ar$NoOp;
            parcel.writeStrongBinder(callbacks);
            parcel.writeByteArray(byteArray);
            Codecs.writeParcelable(parcel, parcelable);
            service.transactAndReadExceptionReturnVoid(2, parcel);
            return;
        }
        // Selector 0 delivers its result through the callbacks stub that wraps resultHolder.
        PhenotypeClientImpl phenotypeClientImpl = (PhenotypeClientImpl) clientObject;
        IPhenotypeCallbacks$Stub callbacksStub = new IPhenotypeCallbacks$Stub((MainThreadSupport$AndroidHandlerMainThreadSupport) resultHolder);
        IPhenotypeService$Stub$Proxy service = (IPhenotypeService$Stub$Proxy) phenotypeClientImpl.getService();
        Parcel parcel = service.obtainAndWriteInterfaceToken();
        int codecsNoOp = Codecs.Codecs$ar$NoOp;
        parcel.writeStrongBinder(callbacksStub);
        // Example: built with the String constructor as (a, b, 0), this writes a and then b, so
        // constructor order is wire order.
        parcel.writeString((String) this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$0);
        parcel.writeString((String) this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$1);
        // The third string argument is always null on this path.
        parcel.writeString(null);
        service.transactAndReadExceptionReturnVoid(11, parcel);
    }

    /**
     * Here the first argument goes to f$0 and the second to f$1, the opposite of the Object
     * constructor above.
     */
    public PhenotypeClient$$ExternalSyntheticLambda12(String first, String second, int switchingField) {
        this.switching_field = switchingField;
        this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$0 = first;
        this.PhenotypeClient$$ExternalSyntheticLambda12$ar$f$1 = second;
    }
}
