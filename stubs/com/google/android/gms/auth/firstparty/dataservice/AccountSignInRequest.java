// Stand-in (stubs/) for Play services' AccountSignInRequest: only the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A request to sign an account in on the device with the given credentials. */
public class AccountSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountSignInRequest> CREATOR = new MultiTypeParcelableCreator(9);
    public int version;
    public AppDescription callingAppDescription;
    public boolean isSetupWizardInProgress;
    public boolean confirmCredentials;
    public CaptchaSolution captchaSolution;
    public AccountCredentials accountCredentials;

    public AccountSignInRequest(int version, AppDescription callingAppDescription, boolean isSetupWizardInProgress,
            boolean confirmCredentials, CaptchaSolution captchaSolution, AccountCredentials accountCredentials) {
        this.version = version;
        this.callingAppDescription = callingAppDescription;
        this.isSetupWizardInProgress = isSetupWizardInProgress;
        this.confirmCredentials = confirmCredentials;
        this.captchaSolution = captchaSolution;
        this.accountCredentials = accountCredentials;
    }

    public AccountSignInRequest() {
        this(1, null, false, false, null, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, version);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 2, callingAppDescription, flags);
        ViewCompat$Api29Impl.writeBoolean(parcel, 3, isSetupWizardInProgress);
        ViewCompat$Api29Impl.writeBoolean(parcel, 4, confirmCredentials);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 5, captchaSolution, flags);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 6, accountCredentials, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
