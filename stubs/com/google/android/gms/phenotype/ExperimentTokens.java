// Stand-in (stubs/) for Play services' ExperimentTokens: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that UpdateActivityControlsSettingsResultCreator(5) reads.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.facs.cache.UpdateActivityControlsSettingsResultCreator;

/**
 * Holds a user name and nine sets of experiment tokens or ids, each kept by the constructor
 * exactly as given.
 */
public class ExperimentTokens extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExperimentTokens> CREATOR = new UpdateActivityControlsSettingsResultCreator(5);
    public String user;
    public byte[] directExperimentToken;
    public byte[][] gaiaCrossAppExperimentTokens;
    public byte[][] pseudonymousCrossAppExperimentTokens;
    public byte[][] alwaysCrossAppExperimentTokens;
    public byte[][] otherCrossAppExperimentTokens;
    public int[] weakExperimentIds;
    public byte[][] additionalDirectExperimentTokens;
    public int[] additionalWeakExperimentIds;
    public byte[][] additionalTokens;

    public ExperimentTokens(String user, byte[] directExperimentToken, byte[][] gaiaCrossAppExperimentTokens, byte[][] pseudonymousCrossAppExperimentTokens, byte[][] alwaysCrossAppExperimentTokens, byte[][] otherCrossAppExperimentTokens, int[] weakExperimentIds, byte[][] additionalDirectExperimentTokens, int[] additionalWeakExperimentIds, byte[][] additionalTokens) {
        this.user = user;
        this.directExperimentToken = directExperimentToken;
        this.gaiaCrossAppExperimentTokens = gaiaCrossAppExperimentTokens;
        this.pseudonymousCrossAppExperimentTokens = pseudonymousCrossAppExperimentTokens;
        this.alwaysCrossAppExperimentTokens = alwaysCrossAppExperimentTokens;
        this.otherCrossAppExperimentTokens = otherCrossAppExperimentTokens;
        this.weakExperimentIds = weakExperimentIds;
        this.additionalDirectExperimentTokens = additionalDirectExperimentTokens;
        this.additionalWeakExperimentIds = additionalWeakExperimentIds;
        this.additionalTokens = additionalTokens;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for gaiaCrossAppExperimentTokens (4), pseudonymousCrossAppExperimentTokens (5), alwaysCrossAppExperimentTokens (6), otherCrossAppExperimentTokens (7), weakExperimentIds (8), additionalDirectExperimentTokens (9), additionalWeakExperimentIds (10), additionalTokens (11); those fields are not written.
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 2, this.user);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 3, this.directExperimentToken);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
