// Stand-in (stubs/) for Play services' DataCollectionIdentifierParcelable: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(20) reads.
package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class DataCollectionIdentifierParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataCollectionIdentifierParcelable> CREATOR = new MultiTypeParcelableCreator(20);
    public int identifierType;
    public int identifierValue;
    public int collectionBasis;

    public DataCollectionIdentifierParcelable(int identifierType, int identifierValue, int collectionBasis) {
        this.identifierType = identifierType;
        this.identifierValue = identifierValue;
        this.collectionBasis = collectionBasis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, this.identifierType);
        ViewCompat$Api29Impl.writeInt(parcel, 2, this.identifierValue);
        ViewCompat$Api29Impl.writeInt(parcel, 3, this.collectionBasis);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
