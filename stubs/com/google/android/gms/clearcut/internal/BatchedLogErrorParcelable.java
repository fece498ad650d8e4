// Stand-in (stubs/) for Play services' BatchedLogErrorParcelable: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(19) reads.
package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

public class BatchedLogErrorParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BatchedLogErrorParcelable> CREATOR = new MultiTypeParcelableCreator(19);
    public List logErrors;

    public BatchedLogErrorParcelable(List logErrors) {
        this.logErrors = logErrors;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for logErrors (1); those fields are not written.

        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
