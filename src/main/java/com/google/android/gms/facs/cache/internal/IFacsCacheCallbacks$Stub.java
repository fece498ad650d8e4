/*
 * Receives incoming binder transactions for the FACS cache callback interface. Each recognised
 * code decodes a Status, usually followed by a result parcelable, checks the parcel, then hands
 * both to a matching on...Complete method. The default handlers throw
 * UnsupportedOperationException, so a subclass must override those it expects to receive. Codes 4
 * and 5 have no overridable handler and always end in that exception after decoding.
 */
package com.google.android.gms.facs.cache.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.facs.cache.ForceSettingsCacheRefreshResult;
import com.google.android.gms.facs.cache.GetActivityControlsSettingsResult;
import com.google.android.gms.facs.cache.ReadDeviceLevelSettingsResult;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResult;

public class IFacsCacheCallbacks$Stub extends BaseStub implements IInterface {
    public IFacsCacheCallbacks$Stub() {
        super("com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks");
    }

    @Override // com.google.android.aidl.BaseStub
    protected final boolean dispatchTransaction$ar$ds(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 1: {
                // Fields are read in a fixed order, Status first and then the result, so the
                // sender must write them in the same order.
                Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                ForceSettingsCacheRefreshResult forceSettingsCacheRefreshResult = (ForceSettingsCacheRefreshResult) Codecs.createParcelable(parcel, ForceSettingsCacheRefreshResult.CREATOR);
                // Called only after every expected field is read, so leftover data in the parcel
                // is caught before the handler runs.
                Codecs.enforceNoDataAvail(parcel);
                onForceSettingsCacheRefreshComplete(status, forceSettingsCacheRefreshResult);
                break;
            }
            case 2: {
                Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                UpdateActivityControlsSettingsResult updateActivityControlsSettingsResult = (UpdateActivityControlsSettingsResult) Codecs.createParcelable(parcel, UpdateActivityControlsSettingsResult.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                onUpdateActivityControlsSettingsComplete(status, updateActivityControlsSettingsResult);
                break;
            }
            case 3: {
                Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                GetActivityControlsSettingsResult getActivityControlsSettingsResult = (GetActivityControlsSettingsResult) Codecs.createParcelable(parcel, GetActivityControlsSettingsResult.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                onGetActivityControlsSettingsComplete(status, getActivityControlsSettingsResult);
                break;
            }
            case 4: {
                Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                // Code 4 carries only a Status, which is still read and checked before the
                // exception.
                Codecs.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            case 5: {
                // Code 5 fully decodes its ReadDeviceLevelSettingsResult, but no handler ever
                // receives it.
                Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                ReadDeviceLevelSettingsResult readDeviceLevelSettingsResult = (ReadDeviceLevelSettingsResult) Codecs.createParcelable(parcel, ReadDeviceLevelSettingsResult.CREATOR);
                Codecs.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Invoked for transaction code 1. Without an override, a refresh-complete callback becomes an
     * UnsupportedOperationException inside dispatch.
     */
    public void onForceSettingsCacheRefreshComplete(Status status, ForceSettingsCacheRefreshResult forceSettingsCacheRefreshResult) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Invoked for transaction code 3, with the same override requirement.
     */
    public void onGetActivityControlsSettingsComplete(Status status, GetActivityControlsSettingsResult getActivityControlsSettingsResult) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Invoked for transaction code 2, with the same override requirement.
     */
    public void onUpdateActivityControlsSettingsComplete(Status status, UpdateActivityControlsSettingsResult updateActivityControlsSettingsResult) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
