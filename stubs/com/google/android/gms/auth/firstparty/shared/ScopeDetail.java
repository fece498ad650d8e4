// Stand-in (stubs/) for Play services' ScopeDetail: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(17) reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

public class ScopeDetail extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeDetail> CREATOR = new MultiTypeParcelableCreator(17);
    public int version;
    public String description;
    public String detail;
    public String iconBase64;
    public String paclPickerDataBase64;
    public String service;
    public List warnings;
    public FACLData friendPickerData;

    public ScopeDetail(int version, String description, String detail, String iconBase64, String paclPickerDataBase64, String service, List warnings, FACLData friendPickerData) {
        this.version = version;
        this.description = description;
        this.detail = detail;
        this.iconBase64 = iconBase64;
        this.paclPickerDataBase64 = paclPickerDataBase64;
        this.service = service;
        this.warnings = warnings;
        this.friendPickerData = friendPickerData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for warnings (7); those fields are not written.
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.description);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.detail);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, this.iconBase64);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 5, this.paclPickerDataBase64);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 6, this.service);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 8, this.friendPickerData, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
