/*
 * Parcelable carrying one byte-array token. CREATOR is a shared
 * UpdateActivityControlsSettingsResultCreator built with argument 4. Serialization writes the
 * token as field 2 inside an object header.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

public class DogfoodsToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DogfoodsToken> CREATOR = new UpdateActivityControlsSettingsResultCreator(4);
    public final byte[] token;

    public DogfoodsToken(byte[] token) {
        this.token = token;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position goes back to finishVariableData. The token write must stay
        // between these two calls so the header covers it.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 2, this.token);
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }
}
