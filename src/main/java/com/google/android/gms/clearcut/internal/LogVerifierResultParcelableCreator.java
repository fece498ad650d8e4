/*
 * Rebuilds any one of twenty Parcelable value types from a Parcel. The type is picked once by the
 * int given to the constructor and kept in switchingField, and createFromParcel and newArray both
 * switch on that value: a creator built with 6 reads and allocates Status. Almost every branch
 * follows one path. It takes the end position from validateObjectHeader and loops over one header
 * int per field. getFieldId routes each field to a typed reader or to skipUnknownField. It then
 * calls ensureAtEnd and hands the collected locals to the type's constructor. The static
 * writeToParcel writes GetServiceRequest with the same ids that branch 10 reads.
 */
package com.google.android.gms.clearcut.internal;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.droidguard.DroidGuardResultsRequest;
import com.google.android.gms.droidguard.internal.DroidGuardInitReply;
import com.google.android.gms.facs.cache.FacsCacheCallOptions;
import com.google.android.gms.facs.cache.ForceSettingsCacheRefreshResult;
import com.google.android.gms.facs.cache.GetActivityControlsSettingsResult;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and newArray returns
 * Object[]; a caller casts to the type that matches the switchingField value it chose. One
 * instance serves exactly one type for its whole life, because switchingField is final and set
 * only in the constructor.
 */
public final class LogVerifierResultParcelableCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator reads and allocates.
    private final int switchingField;

    /**
     * Values 0 through 19 select an explicit branch in both createFromParcel and newArray. Any
     * other value, including a negative one, falls through to the default branch of both, which
     * handles GetActivityControlsSettingsResult.
     */
    public LogVerifierResultParcelableCreator(int i) {
        this.switchingField = i;
    }

    /**
     * Writes fields 1 to 8 and 10 to 15 of a GetServiceRequest inside one object header; id 9 is
     * never written. The flags value i is not written itself. It is only forwarded to the nested
     * writes that take flags: the scope array, the requested account and the two feature arrays.
     */
    public static void writeToParcel(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // The position returned here must be handed to finishVariableData after the last field.
        // Every field write has to happen between these two calls so that it counts as part of
        // this object.
        int beginObjectHeader = ViewCompat$Api29Impl.beginObjectHeader(parcel);
        ViewCompat$Api29Impl.writeInt(parcel, 1, getServiceRequest.version);
        ViewCompat$Api29Impl.writeInt(parcel, 2, getServiceRequest.serviceId);
        ViewCompat$Api29Impl.writeInt(parcel, 3, getServiceRequest.clientLibraryVersion);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 4, getServiceRequest.callingPackage);
        ViewCompat$Api29Impl.writeIBinder$ar$ds(parcel, 5, getServiceRequest.accountAccessorBinder);
        // Scopes go out as a typed array under id 6, which branch 10 reads back with Scope.CREATOR
        // into a Scope array.
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 6, getServiceRequest.scopes, i);
        ViewCompat$Api29Impl.writeBundle$ar$ds(parcel, 7, getServiceRequest.extraArgs);
        ViewCompat$Api29Impl.writeParcelable$ar$ds(parcel, 8, getServiceRequest.clientRequestedAccount, i);
        // Ids jump from 8 to 10. Branch 10 of createFromParcel has no case for 9 either, so a
        // field written under id 9 would be passed to skipUnknownField there and never reach the
        // request.
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 10, getServiceRequest.clientRequiredFeatures, i);
        ViewCompat$Api29Impl.writeTypedArray$ar$ds(parcel, 11, getServiceRequest.clientApiFeatures, i);
        // Booleans 12 and 14 and int 13 are interleaved in id order, matching the reader's switch
        // on ids 12, 13 and 14.
        ViewCompat$Api29Impl.writeBoolean(parcel, 12, getServiceRequest.requestingConnectionInfo);
        ViewCompat$Api29Impl.writeInt(parcel, 13, getServiceRequest.binderPropagationProtocol);
        ViewCompat$Api29Impl.writeBoolean(parcel, 14, getServiceRequest.requestingTelemetryConfiguration);
        ViewCompat$Api29Impl.writeString$ar$ds(parcel, 15, getServiceRequest.attributionTag);
        // Closes the object opened at the top of the method, using the start position that
        // beginObjectHeader returned.
        ViewCompat$Api29Impl.finishVariableData(parcel, beginObjectHeader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.switchingField) {
            case 0:
                // validateObjectHeader yields the position where this object's data ends. The loop
                // stops at it, so data after this object in the same parcel is left for the
                // caller.
                int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                // Stays false unless a field with id 1 is present. If id 1 appears twice, the
                // later value wins because each read overwrites the local.
                boolean verifierResult = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // Only id 1 is read. Any other id is handed to skipUnknownField, so a sender
                    // that writes extra fields still parses here instead of shifting later reads.
                    if (ViewCompat$Api29Impl.getFieldId(readInt) != 1) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt);
                    } else {
                        verifierResult = ViewCompat$Api29Impl.readBoolean(parcel, readInt);
                    }
                }
                // Called with the same end position the loop used, after the last field and before
                // the object is built.
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
                return new LogVerifierResultParcelable(verifierResult);
            case 1:
                int validateObjectHeader2 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                // An absent field leaves a null message and zero for both code and type.
                String errorMessage = null;
                int errorType = 0;
                int errorCode = 0;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readInt2 = parcel.readInt();
                    int fieldId = ViewCompat$Api29Impl.getFieldId(readInt2);
                    // Id 1 is the message string, id 2 the code and id 3 the type; everything else
                    // is skipped.
                    if (fieldId == 1) {
                        errorMessage = ViewCompat$Api29Impl.createString(parcel, readInt2);
                    } else if (fieldId == 2) {
                        errorCode = ViewCompat$Api29Impl.readInt(parcel, readInt2);
                    } else if (fieldId != 3) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt2);
                    } else {
                        errorType = ViewCompat$Api29Impl.readInt(parcel, readInt2);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader2);
                // The arguments are message, code, type, so the code from field 2 comes before the
                // type from field 3 even though the locals were declared the other way round.
                return new LogErrorParcelable(errorMessage, errorCode, errorType);
            case 2:
                int validateObjectHeader3 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                // Each default stands whenever its field is missing from the parcel.
                int packageVersionCode = 0;
                int logSource = 0;
                int qosTier = 0;
                int piiLevel = 0;
                String packageName = null;
                String uploadAccountName = null;
                String loggingId = null;
                Integer appMobilespecId = null;
                // logAndroidId starts true, unlike the other booleans, so a parcel without field 7
                // still yields true.
                boolean logAndroidId = true;
                boolean isAnonymous = false;
                boolean scrubMccMnc = false;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readInt3 = parcel.readInt();
                    // Ids 1 and 6 have no case here and are skipped like any unknown id.
                    switch (ViewCompat$Api29Impl.getFieldId(readInt3)) {
                        case 2:
                            packageName = ViewCompat$Api29Impl.createString(parcel, readInt3);
                            break;
                        case 3:
                            packageVersionCode = ViewCompat$Api29Impl.readInt(parcel, readInt3);
                            break;
                        case 4:
                            logSource = ViewCompat$Api29Impl.readInt(parcel, readInt3);
                            break;
                        case 5:
                            uploadAccountName = ViewCompat$Api29Impl.createString(parcel, readInt3);
                            break;
                        case 7:
                            logAndroidId = ViewCompat$Api29Impl.readBoolean(parcel, readInt3);
                            break;
                        case 8:
                            loggingId = ViewCompat$Api29Impl.createString(parcel, readInt3);
                            break;
                        case 9:
                            isAnonymous = ViewCompat$Api29Impl.readBoolean(parcel, readInt3);
                            break;
                        case 10:
                            qosTier = ViewCompat$Api29Impl.readInt(parcel, readInt3);
                            break;
                        case 11:
                            // Field 11 is an optional Integer. readSize takes the payload size
                            // from the field header, and a size of 0 means no value was written,
                            // which maps to null. Any other size is passed to enforceSize with 4
                            // before one int is read. For example, a size of 4 followed by the int
                            // 7 yields Integer 7.
                            int readSize = ViewCompat$Api29Impl.readSize(parcel, readInt3);
                            if (readSize == 0) {
                                appMobilespecId = null;
                                break;
                            } else {
                                ViewCompat$Api29Impl.enforceSize$ar$ds(parcel, readSize, 4);
                                // parcel.readInt reads the raw int directly, and Java autoboxes it
                                // into the Integer local.
                                appMobilespecId = parcel.readInt();
                                break;
                            }
                        case 12:
                            scrubMccMnc = ViewCompat$Api29Impl.readBoolean(parcel, readInt3);
                            break;
                        case 13:
                            piiLevel = ViewCompat$Api29Impl.readInt(parcel, readInt3);
                            break;
                        default:
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt3);
                            break;
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader3);
                // The argument order differs from id order: uploadAccountName (id 5) comes before
                // logAndroidId (id 7), and appMobilespecId (id 11) follows qosTier (id 10). A
                // change to either side must keep each value in its own slot.
                return new PlayLoggerContext(packageName, packageVersionCode, logSource, uploadAccountName, logAndroidId, loggingId, isAnonymous, qosTier, appMobilespecId, scrubMccMnc, piiLevel);
            case 3:
                int validateObjectHeader4 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int connectionVersionCode = 0;
                int connectionStatusCode = 0;
                // Both the PendingIntent and the message stay null when absent; the version and
                // status code default to 0.
                PendingIntent pendingIntent = null;
                String connectionMessage = null;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readInt4 = parcel.readInt();
                    int fieldId2 = ViewCompat$Api29Impl.getFieldId(readInt4);
                    if (fieldId2 == 1) {
                        connectionVersionCode = ViewCompat$Api29Impl.readInt(parcel, readInt4);
                    } else if (fieldId2 == 2) {
                        connectionStatusCode = ViewCompat$Api29Impl.readInt(parcel, readInt4);
                    } else if (fieldId2 == 3) {
                        // The nested PendingIntent is decoded through its own CREATOR from the
                        // bytes belonging to field 3.
                        pendingIntent = (PendingIntent) ViewCompat$Api29Impl.createParcelable(parcel, readInt4, PendingIntent.CREATOR);
                    } else if (fieldId2 != 4) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt4);
                    } else {
                        connectionMessage = ViewCompat$Api29Impl.createString(parcel, readInt4);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader4);
                // Arguments are version (field 1), status code (field 2), intent (field 3),
                // message (field 4).
                return new ConnectionResult(connectionVersionCode, connectionStatusCode, pendingIntent, connectionMessage);
            case 4:
                int validateObjectHeader5 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String featureName = null;
                // featureVersion defaults to -1 when field 3 is missing, while featureOldVersion
                // from field 2 defaults to 0.
                long featureVersion = -1;
                int featureOldVersion = 0;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int readInt5 = parcel.readInt();
                    int fieldId3 = ViewCompat$Api29Impl.getFieldId(readInt5);
                    if (fieldId3 == 1) {
                        featureName = ViewCompat$Api29Impl.createString(parcel, readInt5);
                    } else if (fieldId3 == 2) {
                        featureOldVersion = ViewCompat$Api29Impl.readInt(parcel, readInt5);
                    } else if (fieldId3 != 3) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt5);
                    } else {
                        // Field 3 is read as a long and field 2 as an int. The constructor
                        // receives name, then the int from field 2, then this long.
                        featureVersion = ViewCompat$Api29Impl.readLong(parcel, readInt5);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader5);
                return new Feature(featureName, featureOldVersion, featureVersion);
            case 5:
                int validateObjectHeader6 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                // A Scope with neither field yields version 0 and a null URI string.
                int scopeVersionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int readInt6 = parcel.readInt();
                    int fieldId4 = ViewCompat$Api29Impl.getFieldId(readInt6);
                    if (fieldId4 == 1) {
                        scopeVersionCode = ViewCompat$Api29Impl.readInt(parcel, readInt6);
                    } else if (fieldId4 != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt6);
                    } else {
                        scopeUri = ViewCompat$Api29Impl.createString(parcel, readInt6);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader6);
                return new Scope(scopeVersionCode, scopeUri);
            case 6:
                int validateObjectHeader7 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int statusCode = 0;
                ConnectionResult connectionResult = null;
                PendingIntent statusPendingIntent = null;
                String statusMessage = null;
                // Id 1 is the status code, 2 the message, 3 a PendingIntent and 4 a nested
                // ConnectionResult. Any of the last three may stay null.
                while (parcel.dataPosition() < validateObjectHeader7) {
                    int readInt7 = parcel.readInt();
                    int fieldId5 = ViewCompat$Api29Impl.getFieldId(readInt7);
                    if (fieldId5 == 1) {
                        statusCode = ViewCompat$Api29Impl.readInt(parcel, readInt7);
                    } else if (fieldId5 == 2) {
                        statusMessage = ViewCompat$Api29Impl.createString(parcel, readInt7);
                    } else if (fieldId5 == 3) {
                        statusPendingIntent = (PendingIntent) ViewCompat$Api29Impl.createParcelable(parcel, readInt7, PendingIntent.CREATOR);
                    } else if (fieldId5 != 4) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt7);
                    } else {
                        // The nested ConnectionResult is decoded through ConnectionResult.CREATOR
                        // from field 4's bytes.
                        connectionResult = (ConnectionResult) ViewCompat$Api29Impl.createParcelable(parcel, readInt7, ConnectionResult.CREATOR);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader7);
                // Constructor order is code, message, intent, result, which matches the field ids
                // 1 to 4.
                return new Status(statusCode, statusMessage, statusPendingIntent, connectionResult);
            case 7:
                int validateObjectHeader8 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int holderStatusCode = 0;
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle bundle = null;
                // holderVersionCode comes from field id 1000, not a small id, so the final branch
                // compares against 1000 and the 1-to-4 ids cover the data itself.
                int holderVersionCode = 0;
                while (parcel.dataPosition() < validateObjectHeader8) {
                    int readInt8 = parcel.readInt();
                    int fieldId6 = ViewCompat$Api29Impl.getFieldId(readInt8);
                    if (fieldId6 == 1) {
                        columns = ViewCompat$Api29Impl.createStringArray(parcel, readInt8);
                    } else if (fieldId6 == 2) {
                        // The windows arrive as a typed array decoded with CursorWindow.CREATOR,
                        // one CursorWindow per element.
                        windows = (CursorWindow[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt8, CursorWindow.CREATOR);
                    } else if (fieldId6 == 3) {
                        holderStatusCode = ViewCompat$Api29Impl.readInt(parcel, readInt8);
                    } else if (fieldId6 == 4) {
                        bundle = ViewCompat$Api29Impl.createBundle(parcel, readInt8);
                    } else if (fieldId6 != 1000) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt8);
                    } else {
                        holderVersionCode = ViewCompat$Api29Impl.readInt(parcel, readInt8);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader8);
                // The holder is built first and then indexed. The loops below read columns and
                // windows back from the instance rather than from the locals, so they see whatever
                // the constructor stored.
                DataHolder dataHolder = new DataHolder(holderVersionCode, columns, windows, holderStatusCode, bundle);
                // Index columns by name, then record the starting row offset of each window.
                dataHolder.mColumnBundle = new Bundle();
                // Each column name maps to its index. If two columns share a name, Bundle.putInt
                // keeps the later index, so a lookup by that name finds the last one.
                int columnIndex = 0;
                while (true) {
                    String[] holderColumns = dataHolder.columns;
                    if (columnIndex >= holderColumns.length) {
                        break;
                    }
                    dataHolder.mColumnBundle.putInt(holderColumns[columnIndex], columnIndex);
                    columnIndex++;
                }
                // One offset slot per window, sized from the holder's own windows array.
                dataHolder.mWindowRowOffsets = new int[dataHolder.windows.length];
                int windowIndex = 0;
                // Holds the global row number at which the next window begins, accumulated over
                // the windows processed so far.
                int rowOffset = 0;
                while (true) {
                    CursorWindow[] holderWindows = dataHolder.windows;
                    if (windowIndex >= holderWindows.length) {
                        // Returns from inside the loop once every window has an offset, so this
                        // branch needs no return after it.
                        return dataHolder;
                    }
                    dataHolder.mWindowRowOffsets[windowIndex] = rowOffset;
                    // Adds this window's row count minus any rows it shares with rows already
                    // counted. Window 0 starting at 0 with 10 rows gives offset 0 and moves
                    // rowOffset to 10. A window starting at 10 with 5 rows then gets offset 10 and
                    // moves rowOffset to 15. Had it started at 8 instead, 5 - (10 - 8) = 3 would
                    // make rowOffset 13.
                    rowOffset += holderWindows[windowIndex].getNumRows() - (rowOffset - holderWindows[windowIndex].getStartPosition());
                    windowIndex++;
                }
            case 8:
                int validateObjectHeader9 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                Bundle connectionParams = null;
                Feature[] availableFeatures = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                // The int from field 3 defaults to 0; the Bundle, feature array and telemetry
                // configuration stay null when their fields are absent.
                int connectionInfoVersion = 0;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    int readInt9 = parcel.readInt();
                    int fieldId7 = ViewCompat$Api29Impl.getFieldId(readInt9);
                    if (fieldId7 == 1) {
                        connectionParams = ViewCompat$Api29Impl.createBundle(parcel, readInt9);
                    } else if (fieldId7 == 2) {
                        // The feature array is decoded element by element through Feature.CREATOR,
                        // the same creator branch 10 uses for its feature arrays.
                        availableFeatures = (Feature[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt9, Feature.CREATOR);
                    } else if (fieldId7 == 3) {
                        connectionInfoVersion = ViewCompat$Api29Impl.readInt(parcel, readInt9);
                    } else if (fieldId7 != 4) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt9);
                    } else {
                        connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) ViewCompat$Api29Impl.createParcelable(parcel, readInt9, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader9);
                // Arguments are Bundle (id 1), features (id 2), the int from id 3 and the nested
                // configuration from id 4.
                return new ConnectionInfo(connectionParams, availableFeatures, connectionInfoVersion, connectionTelemetryConfiguration);
            case 9:
                int validateObjectHeader10 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] methodKeyAllowlist = null;
                int[] methodKeyDisallowlist = null;
                boolean invocationTelemetryEnabled = false;
                boolean timingTelemetryEnabled = false;
                // Missing fields leave both int arrays and the root configuration null, both
                // booleans false and the count 0.
                int maxMethodInvocationsLogged = 0;
                while (parcel.dataPosition() < validateObjectHeader10) {
                    int readInt10 = parcel.readInt();
                    switch (ViewCompat$Api29Impl.getFieldId(readInt10)) {
                        case 1:
                            // Field 1 is a nested RootTelemetryConfiguration decoded through its
                            // CREATOR.
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) ViewCompat$Api29Impl.createParcelable(parcel, readInt10, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            invocationTelemetryEnabled = ViewCompat$Api29Impl.readBoolean(parcel, readInt10);
                            break;
                        case 3:
                            timingTelemetryEnabled = ViewCompat$Api29Impl.readBoolean(parcel, readInt10);
                            break;
                        case 4:
                            // Ids 4 and 6 are int arrays read by createIntArray. Id 5 between them
                            // is a plain int, so the two lists are not adjacent on the wire.
                            methodKeyAllowlist = ViewCompat$Api29Impl.createIntArray(parcel, readInt10);
                            break;
                        case 5:
                            maxMethodInvocationsLogged = ViewCompat$Api29Impl.readInt(parcel, readInt10);
                            break;
                        case 6:
                            methodKeyDisallowlist = ViewCompat$Api29Impl.createIntArray(parcel, readInt10);
                            break;
                        default:
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt10);
                            break;
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader10);
                // The arguments follow field ids 1 through 6 in order.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, invocationTelemetryEnabled, timingTelemetryEnabled, methodKeyAllowlist, maxMethodInvocationsLogged, methodKeyDisallowlist);
            case 10:
                int validateObjectHeader11 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String callingPackage = null;
                Account clientRequestedAccount = null;
                int binderPropagationProtocol = 0;
                String attributionTag = null;
                int requestVersion = 0;
                int serviceId = 0;
                int clientLibraryVersion = 0;
                IBinder accountAccessorBinder = null;
                // Unlike most branches, the arrays and the Bundle start non-null. A missing field
                // 6 leaves GetServiceRequest.EMPTY_SCOPES, and a missing field 7 leaves a fresh
                // empty Bundle.
                Scope[] scopes = GetServiceRequest.EMPTY_SCOPES;
                Bundle extraArgs = new Bundle();
                Feature[] clientRequiredFeatures = GetServiceRequest.EMPTY_FEATURES;
                // Both feature locals start as the same EMPTY_FEATURES array reference. Each is
                // replaced only if its own field, 10 or 11, is present.
                Feature[] clientApiFeatures = clientRequiredFeatures;
                boolean requestingConnectionInfo = false;
                boolean requestingTelemetryConfiguration = false;
                while (parcel.dataPosition() < validateObjectHeader11) {
                    int readInt11 = parcel.readInt();
                    switch (ViewCompat$Api29Impl.getFieldId(readInt11)) {
                        case 1:
                            requestVersion = ViewCompat$Api29Impl.readInt(parcel, readInt11);
                            break;
                        case 2:
                            serviceId = ViewCompat$Api29Impl.readInt(parcel, readInt11);
                            break;
                        case 3:
                            clientLibraryVersion = ViewCompat$Api29Impl.readInt(parcel, readInt11);
                            break;
                        case 4:
                            callingPackage = ViewCompat$Api29Impl.createString(parcel, readInt11);
                            break;
                        case 5:
                            // Field 5 is a raw IBinder read directly, not a parcelable, matching
                            // writeIBinder on the writing side.
                            accountAccessorBinder = ViewCompat$Api29Impl.readIBinder(parcel, readInt11);
                            break;
                        case 6:
                            scopes = (Scope[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt11, Scope.CREATOR);
                            break;
                        case 7:
                            // When field 7 is present its Bundle replaces the empty one created
                            // above.
                            extraArgs = ViewCompat$Api29Impl.createBundle(parcel, readInt11);
                            break;
                        case 8:
                            clientRequestedAccount = (Account) ViewCompat$Api29Impl.createParcelable(parcel, readInt11, Account.CREATOR);
                            break;
                        // There is no case 9, in line with writeToParcel, which never writes that
                        // id.
                        case 10:
                            clientRequiredFeatures = (Feature[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt11, Feature.CREATOR);
                            break;
                        case 11:
                            clientApiFeatures = (Feature[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt11, Feature.CREATOR);
                            break;
                        case 12:
                            requestingConnectionInfo = ViewCompat$Api29Impl.readBoolean(parcel, readInt11);
                            break;
                        case 13:
                            binderPropagationProtocol = ViewCompat$Api29Impl.readInt(parcel, readInt11);
                            break;
                        case 14:
                            requestingTelemetryConfiguration = ViewCompat$Api29Impl.readBoolean(parcel, readInt11);
                            break;
                        case 15:
                            attributionTag = ViewCompat$Api29Impl.createString(parcel, readInt11);
                            break;
                        default:
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt11);
                            break;
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader11);
                // The argument order matches both writeToParcel's id order and the local names, so
                // a new field must be added on the reading and writing sides together.
                return new GetServiceRequest(requestVersion, serviceId, clientLibraryVersion, callingPackage, accountAccessorBinder, scopes, extraArgs, clientRequestedAccount, clientRequiredFeatures, clientApiFeatures, requestingConnectionInfo, binderPropagationProtocol, requestingTelemetryConfiguration, attributionTag);
            case 11:
                int validateObjectHeader12 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int methodKey = 0;
                String callingModuleId = null;
                String callingEntryPoint = null;
                long startTimeMillis = 0;
                long endTimeMillis = 0;
                int invocationResultCode = 0;
                int connectionResultCode = 0;
                int invocationServiceId = 0;
                // latencyMillis defaults to -1 when field 9 is absent, while every other numeric
                // field defaults to 0.
                int latencyMillis = -1;
                while (parcel.dataPosition() < validateObjectHeader12) {
                    int readInt12 = parcel.readInt();
                    switch (ViewCompat$Api29Impl.getFieldId(readInt12)) {
                        case 1:
                            methodKey = ViewCompat$Api29Impl.readInt(parcel, readInt12);
                            break;
                        case 2:
                            invocationResultCode = ViewCompat$Api29Impl.readInt(parcel, readInt12);
                            break;
                        case 3:
                            connectionResultCode = ViewCompat$Api29Impl.readInt(parcel, readInt12);
                            break;
                        case 4:
                            // Ids 4 and 5 are longs. Their values go through readLong; every other
                            // numeric field here is read as an int.
                            startTimeMillis = ViewCompat$Api29Impl.readLong(parcel, readInt12);
                            break;
                        case 5:
                            endTimeMillis = ViewCompat$Api29Impl.readLong(parcel, readInt12);
                            break;
                        case 6:
                            callingModuleId = ViewCompat$Api29Impl.createString(parcel, readInt12);
                            break;
                        case 7:
                            callingEntryPoint = ViewCompat$Api29Impl.createString(parcel, readInt12);
                            break;
                        case 8:
                            invocationServiceId = ViewCompat$Api29Impl.readInt(parcel, readInt12);
                            break;
                        case 9:
                            latencyMillis = ViewCompat$Api29Impl.readInt(parcel, readInt12);
                            break;
                        default:
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt12);
                            break;
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader12);
                // The arguments follow field ids 1 through 9 in order.
                return new MethodInvocation(methodKey, invocationResultCode, connectionResultCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, invocationServiceId, latencyMillis);
            case 12:
                int validateObjectHeader13 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int resolveVersionCode = 0;
                // The account and the sign-in account stay null if their fields are absent; the
                // version and session id default to 0.
                Account resolveAccount = null;
                int sessionId = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < validateObjectHeader13) {
                    int readInt13 = parcel.readInt();
                    int fieldId8 = ViewCompat$Api29Impl.getFieldId(readInt13);
                    if (fieldId8 == 1) {
                        resolveVersionCode = ViewCompat$Api29Impl.readInt(parcel, readInt13);
                    } else if (fieldId8 == 2) {
                        resolveAccount = (Account) ViewCompat$Api29Impl.createParcelable(parcel, readInt13, Account.CREATOR);
                    } else if (fieldId8 == 3) {
                        sessionId = ViewCompat$Api29Impl.readInt(parcel, readInt13);
                    } else if (fieldId8 != 4) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt13);
                    } else {
                        // Field 4 is decoded through GoogleSignInAccount.CREATOR, and field 2
                        // through the platform Account.CREATOR.
                        googleSignInAccount = (GoogleSignInAccount) ViewCompat$Api29Impl.createParcelable(parcel, readInt13, GoogleSignInAccount.CREATOR);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader13);
                // The arguments follow field ids 1 through 4.
                return new ResolveAccountRequest(resolveVersionCode, resolveAccount, sessionId, googleSignInAccount);
            case 13:
                int validateObjectHeader14 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int responseVersionCode = 0;
                ConnectionResult responseConnectionResult = null;
                // Both booleans default to false and both object fields to null when missing.
                IBinder accountAccessor = null;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                while (parcel.dataPosition() < validateObjectHeader14) {
                    int readInt14 = parcel.readInt();
                    int fieldId9 = ViewCompat$Api29Impl.getFieldId(readInt14);
                    if (fieldId9 == 1) {
                        responseVersionCode = ViewCompat$Api29Impl.readInt(parcel, readInt14);
                    } else if (fieldId9 == 2) {
                        // The account accessor is a raw IBinder under id 2, read directly rather
                        // than through a creator.
                        accountAccessor = ViewCompat$Api29Impl.readIBinder(parcel, readInt14);
                    } else if (fieldId9 == 3) {
                        responseConnectionResult = (ConnectionResult) ViewCompat$Api29Impl.createParcelable(parcel, readInt14, ConnectionResult.CREATOR);
                    } else if (fieldId9 == 4) {
                        saveDefaultAccount = ViewCompat$Api29Impl.readBoolean(parcel, readInt14);
                    } else if (fieldId9 != 5) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt14);
                    } else {
                        fromCrossClientAuth = ViewCompat$Api29Impl.readBoolean(parcel, readInt14);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader14);
                // The binder (field 2) is passed before the ConnectionResult (field 3), in id
                // order, then the two booleans from fields 4 and 5.
                return new ResolveAccountResponse(responseVersionCode, accountAccessor, responseConnectionResult, saveDefaultAccount, fromCrossClientAuth);
            case 14:
                int validateObjectHeader15 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                // All five fields are scalars that default to 0 or false when absent.
                int rootVersion = 0;
                boolean methodInvocationTelemetryEnabled = false;
                boolean methodTimingTelemetryEnabled = false;
                int batchPeriodMillis = 0;
                int maxMethodInvocationsInBatch = 0;
                while (parcel.dataPosition() < validateObjectHeader15) {
                    int readInt15 = parcel.readInt();
                    int fieldId10 = ViewCompat$Api29Impl.getFieldId(readInt15);
                    if (fieldId10 == 1) {
                        rootVersion = ViewCompat$Api29Impl.readInt(parcel, readInt15);
                    } else if (fieldId10 == 2) {
                        methodInvocationTelemetryEnabled = ViewCompat$Api29Impl.readBoolean(parcel, readInt15);
                    } else if (fieldId10 == 3) {
                        methodTimingTelemetryEnabled = ViewCompat$Api29Impl.readBoolean(parcel, readInt15);
                    } else if (fieldId10 == 4) {
                        batchPeriodMillis = ViewCompat$Api29Impl.readInt(parcel, readInt15);
                    } else if (fieldId10 != 5) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt15);
                    } else {
                        maxMethodInvocationsInBatch = ViewCompat$Api29Impl.readInt(parcel, readInt15);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader15);
                // The arguments follow field ids 1 through 5.
                return new RootTelemetryConfiguration(rootVersion, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
            case 15:
                int validateObjectHeader16 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int telemetryApiVersion = 0;
                // Stays null if field 2 is absent. Otherwise createTypedList fills it with
                // MethodInvocation objects decoded through MethodInvocation.CREATOR.
                ArrayList methodInvocations = null;
                while (parcel.dataPosition() < validateObjectHeader16) {
                    int readInt16 = parcel.readInt();
                    int fieldId11 = ViewCompat$Api29Impl.getFieldId(readInt16);
                    if (fieldId11 == 1) {
                        telemetryApiVersion = ViewCompat$Api29Impl.readInt(parcel, readInt16);
                    } else if (fieldId11 != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt16);
                    } else {
                        methodInvocations = ViewCompat$Api29Impl.createTypedList(parcel, readInt16, MethodInvocation.CREATOR);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader16);
                // Passes the list through as read, including null when field 2 was never present.
                return new TelemetryData(telemetryApiVersion, methodInvocations);
            case 16:
                int validateObjectHeader17 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                Bundle resultsRequestBundle = null;
                while (parcel.dataPosition() < validateObjectHeader17) {
                    int readInt17 = parcel.readInt();
                    // Only id 2 is read. Id 1 and all other ids are skipped, so a parcel without
                    // field 2 yields a request holding a null Bundle.
                    if (ViewCompat$Api29Impl.getFieldId(readInt17) != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt17);
                    } else {
                        resultsRequestBundle = ViewCompat$Api29Impl.createBundle(parcel, readInt17);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader17);
                return new DroidGuardResultsRequest(resultsRequestBundle);
            case 17:
                // This branch has no object header. The descriptor is read first and the second
                // value next, so the writer must emit them in that order.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) parcel.readParcelable(ParcelFileDescriptor.class.getClassLoader());
                // The second value is resolved with this class's own class loader; the descriptor
                // used the loader of ParcelFileDescriptor.
                Parcelable readParcelable = parcel.readParcelable(getClass().getClassLoader());
                // Both values must be present, or both absent.
                boolean nullnessMatches = true;
                // True only when exactly one of the two is null, for example a descriptor paired
                // with a null second value, which makes nullnessMatches false.
                if ((parcelFileDescriptor != null) != (readParcelable != null)) {
                    nullnessMatches = false;
                }
                // The reply below is only constructed after this check has received the result.
                EdgeEffectCompat$Api31Impl.checkArgument(nullnessMatches);
                return new DroidGuardInitReply(parcelFileDescriptor, readParcelable);
            case 18:
                int validateObjectHeader18 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                // callOptionsVersion defaults to 0 and callOptionsId to null when their fields are
                // absent.
                long callOptionsVersion = 0;
                String callOptionsId = null;
                while (parcel.dataPosition() < validateObjectHeader18) {
                    int readInt18 = parcel.readInt();
                    int fieldId12 = ViewCompat$Api29Impl.getFieldId(readInt18);
                    if (fieldId12 == 1) {
                        callOptionsId = ViewCompat$Api29Impl.createString(parcel, readInt18);
                    } else if (fieldId12 != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt18);
                    } else {
                        // Field 2 is a long. The constructor takes the string from field 1 first,
                        // then this value.
                        callOptionsVersion = ViewCompat$Api29Impl.readLong(parcel, readInt18);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader18);
                return new FacsCacheCallOptions(callOptionsId, callOptionsVersion);
            case 19:
                int validateObjectHeader19 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                // A single byte-array field with id 1. The array stays null if the field is
                // missing, and only the last occurrence is kept if it repeats.
                byte[] refreshResultBytes = null;
                while (parcel.dataPosition() < validateObjectHeader19) {
                    int readInt19 = parcel.readInt();
                    if (ViewCompat$Api29Impl.getFieldId(readInt19) != 1) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt19);
                    } else {
                        refreshResultBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt19);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader19);
                // Wraps whatever bytes were read, including null, without further checks here.
                return new ForceSettingsCacheRefreshResult(refreshResultBytes);
            default:
                // Any switchingField value outside 0 to 19 reaches this branch. It has the same
                // one-field shape as branch 19 but builds GetActivityControlsSettingsResult.
                int validateObjectHeader20 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                byte[] settingsResultBytes = null;
                while (parcel.dataPosition() < validateObjectHeader20) {
                    int readInt20 = parcel.readInt();
                    if (ViewCompat$Api29Impl.getFieldId(readInt20) != 1) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt20);
                    } else {
                        // Field 1 is taken as a byte array; all other ids are skipped.
                        settingsResultBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt20);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader20);
                // The result holds the array from field 1, or null if the parcel had no such
                // field.
                return new GetActivityControlsSettingsResult(settingsResultBytes);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.switchingField) {
            case 0:
                return new LogVerifierResultParcelable[i];
            case 1:
                return new LogErrorParcelable[i];
            case 2:
                return new PlayLoggerContext[i];
            case 3:
                return new ConnectionResult[i];
            case 4:
                return new Feature[i];
            case 5:
                return new Scope[i];
            case 6:
                return new Status[i];
            case 7:
                return new DataHolder[i];
            case 8:
                return new ConnectionInfo[i];
            case 9:
                return new ConnectionTelemetryConfiguration[i];
            case 10:
                return new GetServiceRequest[i];
            case 11:
                return new MethodInvocation[i];
            case 12:
                return new ResolveAccountRequest[i];
            case 13:
                return new ResolveAccountResponse[i];
            case 14:
                return new RootTelemetryConfiguration[i];
            case 15:
                return new TelemetryData[i];
            case 16:
                return new DroidGuardResultsRequest[i];
            case 17:
                return new DroidGuardInitReply[i];
            case 18:
                return new FacsCacheCallOptions[i];
            case 19:
                return new ForceSettingsCacheRefreshResult[i];
            // Pairs with the default branch of createFromParcel, so out-of-range switchingField
            // values allocate GetActivityControlsSettingsResult arrays.
            default:
                return new GetActivityControlsSettingsResult[i];
        }
    }
}
