// Stand-in (stubs/) for Play services' ResolutionData: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(5) reads.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.auth.firstparty.dataservice.AccountInterruptControls;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ResolutionData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolutionData> CREATOR = new MultiTypeParcelableCreator(5);
    public int version;
    public String resolutionType;
    public int resolutionCode;
    public String url;
    public BrowserResolutionCookie[] cookies;
    public boolean showFullScreen;
    public NotificationParams notificationParams;
    public AccountInterruptControls accountInterruptControls;

    public ResolutionData(int version, String resolutionType, int resolutionCode, String url, BrowserResolutionCookie[] cookies, boolean showFullScreen, NotificationParams notificationParams, AccountInterruptControls accountInterruptControls) {
        this.version = version;
        this.resolutionType = resolutionType;
        this.resolutionCode = resolutionCode;
        this.url = url;
        this.cookies = cookies;
        this.showFullScreen = showFullScreen;
        this.notificationParams = notificationParams;
        this.accountInterruptControls = accountInterruptControls;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.version);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.resolutionType);
        ViewCompat$Api29Impl.writeInt(parcel, 3, this.resolutionCode);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, this.url);
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 5, this.cookies, flags);
        ViewCompat$Api29Impl.writeBoolean(parcel, 6, this.showFullScreen);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 7, this.notificationParams, flags);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 8, this.accountInterruptControls, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
