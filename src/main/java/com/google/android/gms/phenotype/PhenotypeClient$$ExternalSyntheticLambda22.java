/*
 * Implements RemoteCall with no captured arguments, so switching_field alone decides which service
 * accept calls and with what. Selector 1 calls the Phenotype service with only a flag update
 * listener stub that wraps resultHolder. Any value other than 0 or 1 calls the SafetyNet service
 * with only a callbacks binder that wraps resultHolder. In both branches the client object is cast
 * to the matching client implementation, its service proxy supplies a parcel already holding the
 * interface token, and the transaction reads back any exception the service reports.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.phenotype.internal.IFlagUpdateListener$Stub;
import com.google.android.gms.phenotype.internal.IPhenotypeService$Stub$Proxy;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;
import com.google.android.gms.safetynet.SafetyNetClient$1;
import com.google.android.gms.safetynet.internal.ISafetyNetService$Stub$Proxy;
import com.google.android.gms.safetynet.internal.SafetyNetClientImpl;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PhenotypeClient$$ExternalSyntheticLambda22 implements RemoteCall {
    /**
     * The only state an instance holds, so two instances with the same selector behave
     * identically.
     */
    private final int switching_field;

    public PhenotypeClient$$ExternalSyntheticLambda22(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object clientObject, Object resultHolder) throws RemoteException {
        int switchingField = this.switching_field;
        if (switchingField != 0) {
            if (switchingField != 1) {
                // Values other than 0 and 1 reach this branch. clientObject must be a
                // SafetyNetClientImpl, or the cast throws ClassCastException.
                SafetyNetClientImpl safetyNetClientImpl = (SafetyNetClientImpl) clientObject;
                SafetyNetClient$1 callbacks = new SafetyNetClient$1((MainThreadSupport$AndroidHandlerMainThreadSupport) resultHolder);
                ISafetyNetService$Stub$Proxy service = (ISafetyNetService$Stub$Proxy) safetyNetClientImpl.getService();
                Parcel parcel = service.obtainAndWriteInterfaceToken();
                int codecsNoOp = Codecs.Codecs$ar$NoOp;
                parcel.writeStrongBinder(callbacks);
                service.transactAndReadExceptionReturnVoid(14, parcel);
                return;
            }
            PhenotypeClientImpl phenotypeClientImpl = (PhenotypeClientImpl) clientObject;
            int noOp = PhenotypeClient.PhenotypeClient$ar$NoOp;
            IPhenotypeService$Stub$Proxy service = (IPhenotypeService$Stub$Proxy) phenotypeClientImpl.getService();
            // Unlike PhenotypeClient$$ExternalSyntheticLambda12, this stub wraps resultHolder
            // itself, with 2 and null as the other arguments, rather than a ListenerHolder.
            IFlagUpdateListener$Stub listenerStub = new IFlagUpdateListener$Stub((MainThreadSupport$AndroidHandlerMainThreadSupport) resultHolder, 2, null);
            Parcel parcel = service.obtainAndWriteInterfaceToken();
            int codecsNoOp = Codecs.Codecs$ar$NoOp;
            // The listener binder is the sole argument after the interface token.
            parcel.writeStrongBinder(listenerStub);
            service.transactAndReadExceptionReturnVoid(27, parcel);
            return;
        }
        PhenotypeClientImpl phenotypeClientImpl = (PhenotypeClientImpl) clientObject;
        int noOp = PhenotypeClient.PhenotypeClient$ar$NoOp;
    }
}
