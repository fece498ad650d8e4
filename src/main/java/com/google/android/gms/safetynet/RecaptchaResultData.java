/*
 * Wraps a single reCAPTCHA result token and writes it as field 2 of a safe-parcelable object; like
 * AttestationData, it has no other state.
 */
package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class RecaptchaResultData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RecaptchaResultData> CREATOR = new UpdateActivityControlsSettingsResultCreator(13);
    public final String token;

    public RecaptchaResultData(String token) {
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String token = this.token;
        // The header value is kept so that finishVariableData closes the same object this call
        // opened.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, token);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
