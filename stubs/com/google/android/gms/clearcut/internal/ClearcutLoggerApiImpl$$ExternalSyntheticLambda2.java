// Stand-in (stubs/) for Play services' ClearcutLoggerApiImpl$$ExternalSyntheticLambda2 (merged by the
// shrinker with the FACS and Phenotype calls): only the members this app calls. Mode 3 reads the
// FACS settings, 4 forces a FACS refresh (both with the captured call options), 5 commits a
// Phenotype snapshot token and 6 commits with the captured commit properties.
package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.PlayServicesHost;
import com.google.android.gms.facs.cache.FacsCacheCallOptions;
import com.google.android.gms.facs.cache.ForceSettingsCacheRefreshCallback;
import com.google.android.gms.facs.cache.GetActivityControlsSettingsCallback;
import com.google.android.gms.facs.cache.internal.FacsCacheClientImpl;
import com.google.android.gms.facs.cache.internal.IFacsCacheService$Stub$Proxy;
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks$Stub;
import com.google.android.gms.phenotype.internal.IPhenotypeService$Stub$Proxy;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;
import com.google.protobuf.AbstractMessageLite;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ClearcutLoggerApiImpl$$ExternalSyntheticLambda2 implements RemoteCall {
    public final Object ClearcutLoggerApiImpl$$ExternalSyntheticLambda2$ar$f$0;
    private final int mode;

    public ClearcutLoggerApiImpl$$ExternalSyntheticLambda2(Object captured, int mode) {
        this.ClearcutLoggerApiImpl$$ExternalSyntheticLambda2$ar$f$0 = captured;
        this.mode = mode;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        MainThreadSupport$AndroidHandlerMainThreadSupport source = (MainThreadSupport$AndroidHandlerMainThreadSupport) completionSource;
        Object captured = ClearcutLoggerApiImpl$$ExternalSyntheticLambda2$ar$f$0;
        switch (mode) {
            case 3:
            case 4: {
                IFacsCacheService$Stub$Proxy service = (IFacsCacheService$Stub$Proxy) ((FacsCacheClientImpl) client).getService();
                Parcel data = service.obtainAndWriteInterfaceToken();
                if (mode == 3) {
                    data.writeStrongBinder(new GetActivityControlsSettingsCallback(source));
                } else {
                    data.writeStrongBinder(new ForceSettingsCacheRefreshCallback(source));
                }
                Codecs.writeParcelable(data, (FacsCacheCallOptions) captured);
                service.transactAndReadExceptionReturnVoid(mode == 3 ? PlayServicesHost.FACS_GET_SETTINGS : PlayServicesHost.FACS_FORCE_REFRESH, data);
                return;
            }
            case 5:
            case 6: {
                IPhenotypeService$Stub$Proxy service = (IPhenotypeService$Stub$Proxy) ((PhenotypeClientImpl) client).getService();
                Parcel data = service.obtainAndWriteInterfaceToken();
                data.writeStrongBinder(new IPhenotypeCallbacks$Stub(source));
                if (mode == 5) {
                    data.writeString((String) captured);
                    service.transactAndReadExceptionReturnVoid(PlayServicesHost.PHENOTYPE_COMMIT, data);
                } else {
                    data.writeByteArray(((AbstractMessageLite) captured).toByteArray());
                    service.transactAndReadExceptionReturnVoid(PlayServicesHost.PHENOTYPE_COMMIT_V2, data);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown call " + mode);
        }
    }
}
