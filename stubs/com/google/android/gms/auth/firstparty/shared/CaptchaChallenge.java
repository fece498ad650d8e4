// Stand-in (stubs/) for Play services' CaptchaChallenge: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(13) reads.
package com.google.android.gms.auth.firstparty.shared;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class CaptchaChallenge extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CaptchaChallenge> CREATOR = new MultiTypeParcelableCreator(13);
    public String status;
    public String token;
    public Bitmap captcha;

    public CaptchaChallenge(String status, String token, Bitmap captcha) {
        this.status = status;
        this.token = token;
        this.captcha = captcha;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.status);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 3, this.token);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 4, this.captcha, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
