// Stand-in (stubs/) for Play services' PlayLoggerContext: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that LogVerifierResultParcelableCreator(2) reads.
package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PlayLoggerContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlayLoggerContext> CREATOR = new LogVerifierResultParcelableCreator(2);
    public String packageName;
    public int packageVersionCode;
    public int logSource;
    public String uploadAccountName;
    public boolean logAndroidId;
    public String loggingId;
    public boolean isAnonymous;
    public int qosTier;
    public Integer appMobilespecId;
    public boolean scrubMccMnc;
    public int piiLevel;

    public PlayLoggerContext(String packageName, int packageVersionCode, int logSource, String uploadAccountName, boolean logAndroidId, String loggingId, boolean isAnonymous, int qosTier, Integer appMobilespecId, boolean scrubMccMnc, int piiLevel) {
        this.packageName = packageName;
        this.packageVersionCode = packageVersionCode;
        this.logSource = logSource;
        this.uploadAccountName = uploadAccountName;
        this.logAndroidId = logAndroidId;
        this.loggingId = loggingId;
        this.isAnonymous = isAnonymous;
        this.qosTier = qosTier;
        this.appMobilespecId = appMobilespecId;
        this.scrubMccMnc = scrubMccMnc;
        this.piiLevel = piiLevel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for appMobilespecId (11); those fields are not written.
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.packageName);
        ViewCompat$Api29Impl.writeInt(parcel, 3, this.packageVersionCode);
        ViewCompat$Api29Impl.writeInt(parcel, 4, this.logSource);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 5, this.uploadAccountName);
        ViewCompat$Api29Impl.writeBoolean(parcel, 7, this.logAndroidId);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 8, this.loggingId);
        ViewCompat$Api29Impl.writeBoolean(parcel, 9, this.isAnonymous);
        ViewCompat$Api29Impl.writeInt(parcel, 10, this.qosTier);
        ViewCompat$Api29Impl.writeBoolean(parcel, 12, this.scrubMccMnc);
        ViewCompat$Api29Impl.writeInt(parcel, 13, this.piiLevel);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
