// Stand-in (stubs/) for Play services' LogEventParcelable: only the members this app calls. A safe-parcelable
// value whose fields travel under the ids that MultiTypeParcelableCreator(18) reads.
package com.google.android.gms.clearcut;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat$Api29Impl;
import com.google.android.apps.work.clouddpc.arc.base.jobs.MultiTypeParcelableCreator;
import com.google.android.gms.clearcut.internal.DataCollectionIdentifierParcelable;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelable;
import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.phenotype.ExperimentTokens;

public class LogEventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LogEventParcelable> CREATOR = new MultiTypeParcelableCreator(18);
    public PlayLoggerContext context;
    public byte[] logEventBytes;
    public int[] testCodes;
    public String[] mendelPackages;
    public int[] experimentIds;
    public byte[][] experimentTokens;
    public boolean addPhenotypeExperimentTokens;
    public ExperimentTokens[] experimentTokensParcelables;
    public LogVerifierResultParcelable logVerifierResult;
    public String[] mendelPackagesToFilter;
    public int eventCode;
    public DataCollectionIdentifierParcelable dataCollectionIdentifier;

    public LogEventParcelable(PlayLoggerContext context, byte[] logEventBytes, int[] testCodes, String[] mendelPackages, int[] experimentIds, byte[][] experimentTokens, boolean addPhenotypeExperimentTokens, ExperimentTokens[] experimentTokensParcelables, LogVerifierResultParcelable logVerifierResult, String[] mendelPackagesToFilter, int eventCode, DataCollectionIdentifierParcelable dataCollectionIdentifier) {
        this.context = context;
        this.logEventBytes = logEventBytes;
        this.testCodes = testCodes;
        this.mendelPackages = mendelPackages;
        this.experimentIds = experimentIds;
        this.experimentTokens = experimentTokens;
        this.addPhenotypeExperimentTokens = addPhenotypeExperimentTokens;
        this.experimentTokensParcelables = experimentTokensParcelables;
        this.logVerifierResult = logVerifierResult;
        this.mendelPackagesToFilter = mendelPackagesToFilter;
        this.eventCode = eventCode;
        this.dataCollectionIdentifier = dataCollectionIdentifier;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        // The writer helpers have no form for testCodes (4), mendelPackages (5), experimentIds (6), experimentTokens (7), mendelPackagesToFilter (12); those fields are not written.
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 2, this.context, flags);
        ViewCompat$Api29Impl.writeByteArray$ar$ds(parcel, 3, this.logEventBytes);
        ViewCompat$Api29Impl.writeBoolean(parcel, 8, this.addPhenotypeExperimentTokens);
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 9, this.experimentTokensParcelables, flags);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 11, this.logVerifierResult, flags);
        ViewCompat$Api29Impl.writeInt(parcel, 13, this.eventCode);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 14, this.dataCollectionIdentifier, flags);
        ViewCompat$Api29Impl.finishVariableData(parcel, header);
    }
}
