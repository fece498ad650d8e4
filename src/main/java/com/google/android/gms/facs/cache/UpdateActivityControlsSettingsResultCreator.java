/*
 * Builds one of twenty kinds of objects from a Parcel, choosing the kind by the integer passed to
 * the constructor: codes 0 through 18 each map to a fixed class, and every other value falls
 * through to SignInResponse. Every branch of createFromParcel takes the same path. It reads an
 * object header to get an end bound, then loops reading a field header int and dispatching on its
 * field id to a typed reader. Unrecognised ids are skipped, the end bound is checked, and the
 * collected values go to the target constructor. newArray uses the same numbering to allocate
 * arrays of the matching class, so the two switches must stay aligned. An instance holds only its
 * type code and no per-call state, so one instance can serve any number of reads.
 */
package com.google.android.gms.facs.cache;

import android.content.Intent;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverride;
import com.google.android.gms.phenotype.FlagOverrides;
import com.google.android.gms.phenotype.GenericDimension;
import com.google.android.gms.safetynet.AttestationData;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.HarmfulAppsInfo;
import com.google.android.gms.safetynet.RecaptchaResultData;
import com.google.android.gms.safetynet.RemoveHarmfulAppData;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.RecordConsentByConsentResultResponse;
import com.google.android.gms.signin.internal.SignInRequest;
import com.google.android.gms.signin.internal.SignInResponse;

import java.util.ArrayList;

/**
 * The raw Parcelable.Creator interface is implemented so that a single class can return objects
 * and arrays of many unrelated element types, picked at run time by the type field.
 */
public final class UpdateActivityControlsSettingsResultCreator implements Parcelable.Creator {
    /**
     * Selects the target class in both createFromParcel and newArray, and never changes after
     * construction. Values 0 to 18 hit explicit cases. Any other value, including negative ones,
     * hits the default branches that build SignInResponse.
     */
    private final int type;

    public UpdateActivityControlsSettingsResultCreator(int type) {
        this.type = type;
    }

    /**
     * Returns true only when value is 0: isDefault(0) is true, isDefault(-1) and isDefault(19) are
     * false. Because an isDefault(Object) overload also exists, Java binds a primitive int
     * argument here without boxing, while a boxed Integer binds to the Object version.
     */
    public static boolean isDefault(int value) {
        return value == 0;
    }

    /**
     * Reads exactly one object from the parcel's current position and leaves the position after
     * that object's fields. Each case keeps its own locals, all starting at null, 0, 0.0 or false.
     * Any field absent from the parcel therefore reaches the constructor with that default. If a
     * field id appears more than once, the later value overwrites the earlier one.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        // Shared by cases 3, 12 and 14, which each read a boolean field into it. As a local it
        // restarts at false on every call, so one read cannot leak its value into the next.
        boolean booleanValue = false;
        // Used only by the default branch, where field id 2 fills it; it stays null there when id
        // 2 is absent.
        ConnectionResult connectionResult = null;
        switch (type) {
            case 0:
                // The returned value is the end bound of this object's fields, and the loop
                // compares dataPosition against it. The loop ends only because every reader and
                // skipUnknownField move the position forward.
                int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                byte[] settingsResultBytes = null;
                // Runs zero times when the header's end is already the current position. In that
                // case settingsResultBytes stays null and the result is built with a null array.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // Only field id 1 is known here. Any other id is passed with its header to
                    // skipUnknownField, so a parcel carrying extra fields still yields the known
                    // one.
                    if (ViewCompat$Api29Impl.getFieldId(readInt) != 1) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt);
                    } else {
                        // The header int is handed to the reader along with the parcel, so the
                        // reader can use the field's encoded size rather than assume one.
                        settingsResultBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt);
                    }
                }
                // Called with the same end bound after the loop, so the read is checked against
                // the header's end before any result object is built.
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
                return new UpdateActivityControlsSettingsResult(settingsResultBytes);
            case 1:
                // Same single-field layout as case 0, with id 1 holding a byte array, but it
                // produces ReadDeviceLevelSettingsResult instead.
                int validateObjectHeader2 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                byte[] deviceSettingsBytes = null;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readInt2 = parcel.readInt();
                    if (ViewCompat$Api29Impl.getFieldId(readInt2) != 1) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt2);
                    } else {
                        deviceSettingsBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt2);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader2);
                return new ReadDeviceLevelSettingsResult(deviceSettingsBytes);
            case 2:
                // Configuration uses ids 2, 3 and 4 and never id 1, so an id 1 field is skipped.
                // The constructor takes the int (id 2), the Flag array (id 3), then the string
                // array (id 4).
                int validateObjectHeader3 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String[] configurationStrings = null;
                Flag[] configurationFlags = null;
                int configurationValue = 0;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readInt3 = parcel.readInt();
                    int fieldId = ViewCompat$Api29Impl.getFieldId(readInt3);
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ViewCompat$Api29Impl.skipUnknownField(parcel, readInt3);
                            } else {
                                configurationStrings = ViewCompat$Api29Impl.createStringArray(parcel, readInt3);
                            }
                        } else {
                            // Each array element is built through Flag.CREATOR. The cast relies on
                            // createTypedArray returning an array of Flag for that creator.
                            configurationFlags = (Flag[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt3, Flag.CREATOR);
                        }
                    } else {
                        // Stays 0 when id 2 is absent, so a parcel holding only ids 3 and 4 gives
                        // Configuration(0, flags, strings).
                        configurationValue = ViewCompat$Api29Impl.readInt(parcel, readInt3);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader3);
                return new Configuration(configurationValue, configurationFlags, configurationStrings);
            case 3:
                // Configurations reads ids 2 through 7 and passes them to the constructor in that
                // same id order. Id 5 writes the shared booleanValue local.
                int validateObjectHeader4 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String firstToken = null;
                String secondToken = null;
                Configuration[] configurationArray = null;
                byte[] configurationsBytes = null;
                long configurationsLong = 0;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readInt4 = parcel.readInt();
                    switch (ViewCompat$Api29Impl.getFieldId(readInt4)) {
                        case 2:
                            firstToken = ViewCompat$Api29Impl.createString(parcel, readInt4);
                            break;
                        case 3:
                            secondToken = ViewCompat$Api29Impl.createString(parcel, readInt4);
                            break;
                        case 4:
                            // Nested objects are read with Configuration.CREATOR, so each element
                            // runs through that class's own creator inside this object's bounds.
                            configurationArray = (Configuration[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt4, Configuration.CREATOR);
                            break;
                        case 5:
                            booleanValue = ViewCompat$Api29Impl.readBoolean(parcel, readInt4);
                            break;
                        case 6:
                            configurationsBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt4);
                            break;
                        case 7:
                            // A missing id 7 leaves configurationsLong at 0; for example, a parcel
                            // with only ids 2 and 3 gives Configurations(a, b, null, false, null,
                            // 0).
                            configurationsLong = ViewCompat$Api29Impl.readLong(parcel, readInt4);
                            break;
                        default:
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt4);
                            break;
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader4);
                return new Configurations(firstToken, secondToken, configurationArray, booleanValue, configurationsBytes, configurationsLong);
            case 4:
                // Reads only field id 2 as bytes. Unlike cases 0 and 1, an id 1 field here is
                // skipped rather than read.
                int validateObjectHeader5 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                byte[] dogfoodsTokenBytes = null;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int readInt5 = parcel.readInt();
                    if (ViewCompat$Api29Impl.getFieldId(readInt5) != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt5);
                    } else {
                        dogfoodsTokenBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt5);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader5);
                return new DogfoodsToken(dogfoodsTokenBytes);
            case 5:
                // ExperimentTokens takes ten values from ids 2 through 11. Ids 4, 5, 6, 7, 9 and
                // 11 are byte[][] and ids 8 and 10 are int[]. Each stays null until its field
                // appears.
                int validateObjectHeader6 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String experimentUser = null;
                byte[] experimentBytes = null;
                byte[][] field4Arrays = null;
                byte[][] field5Arrays = null;
                byte[][] field6Arrays = null;
                byte[][] field7Arrays = null;
                int[] field8Ints = null;
                byte[][] field9Arrays = null;
                int[] field10Ints = null;
                byte[][] field11Arrays = null;
                // One switch per field header keeps the ids independent of write order, so a
                // parcel may list id 11 before id 2 and still fill the same locals.
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int readInt6 = parcel.readInt();
                    switch (ViewCompat$Api29Impl.getFieldId(readInt6)) {
                        case 2:
                            experimentUser = ViewCompat$Api29Impl.createString(parcel, readInt6);
                            break;
                        case 3:
                            experimentBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt6);
                            break;
                        case 4:
                            field4Arrays = ViewCompat$Api29Impl.createByteArrayArray(parcel, readInt6);
                            break;
                        case 5:
                            field5Arrays = ViewCompat$Api29Impl.createByteArrayArray(parcel, readInt6);
                            break;
                        case 6:
                            field6Arrays = ViewCompat$Api29Impl.createByteArrayArray(parcel, readInt6);
                            break;
                        case 7:
                            field7Arrays = ViewCompat$Api29Impl.createByteArrayArray(parcel, readInt6);
                            break;
                        case 8:
                            field8Ints = ViewCompat$Api29Impl.createIntArray(parcel, readInt6);
                            break;
                        case 9:
                            field9Arrays = ViewCompat$Api29Impl.createByteArrayArray(parcel, readInt6);
                            break;
                        case 10:
                            field10Ints = ViewCompat$Api29Impl.createIntArray(parcel, readInt6);
                            break;
                        case 11:
                            field11Arrays = ViewCompat$Api29Impl.createByteArrayArray(parcel, readInt6);
                            break;
                        default:
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt6);
                            break;
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader6);
                // Arguments follow field id order 2 through 11. This puts field4Arrays third and
                // field11Arrays last; a new field has to be inserted at the matching constructor
                // position.
                return new ExperimentTokens(experimentUser, experimentBytes, field4Arrays, field5Arrays, field6Arrays, field7Arrays, field8Ints, field9Arrays, field10Ints, field11Arrays);
            case 6:
                // Flag reads ids 2 through 10. The constructor order does not follow the locals'
                // declaration order: it takes name (2), long (3), boolean (4), double (5), string
                // (6), bytes (7), then the ints from 8, 9 and 10.
                int validateObjectHeader7 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String flagName = null;
                String flagString = null;
                byte[] flagBytes = null;
                boolean flagBoolean = false;
                long flagLong = 0;
                int field8Int = 0;
                int field9Int = 0;
                int field10Int = 0;
                // The double starts at 0.0d, which is the value passed when id 5 is absent.
                double flagDouble = 0.0d;
                while (parcel.dataPosition() < validateObjectHeader7) {
                    int readInt7 = parcel.readInt();
                    switch (ViewCompat$Api29Impl.getFieldId(readInt7)) {
                        case 2:
                            flagName = ViewCompat$Api29Impl.createString(parcel, readInt7);
                            break;
                        case 3:
                            flagLong = ViewCompat$Api29Impl.readLong(parcel, readInt7);
                            break;
                        case 4:
                            flagBoolean = ViewCompat$Api29Impl.readBoolean(parcel, readInt7);
                            break;
                        case 5:
                            // No typed double helper is called here. readAndEnforceSize is called
                            // with 8, the byte size of a Java double, and parcel.readDouble then
                            // reads the value directly. The check and the raw read must stay
                            // together and in this order.
                            ViewCompat$Api29Impl.readAndEnforceSize(parcel, readInt7, 8);
                            flagDouble = parcel.readDouble();
                            break;
                        case 6:
                            flagString = ViewCompat$Api29Impl.createString(parcel, readInt7);
                            break;
                        case 7:
                            flagBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt7);
                            break;
                        case 8:
                            field8Int = ViewCompat$Api29Impl.readInt(parcel, readInt7);
                            break;
                        case 9:
                            field9Int = ViewCompat$Api29Impl.readInt(parcel, readInt7);
                            break;
                        case 10:
                            field10Int = ViewCompat$Api29Impl.readInt(parcel, readInt7);
                            break;
                        default:
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt7);
                            break;
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader7);
                // A parcel holding only id 2 "x" and id 4 true yields Flag("x", 0, true, 0.0,
                // null, null, 0, 0, 0). A parcel with no fields yields the all-default Flag.
                return new Flag(flagName, flagLong, flagBoolean, flagDouble, flagString, flagBytes, field8Int, field9Int, field10Int);
            case 7:
                // FlagOverride reads string id 2, string id 3, a nested Flag at id 4 and a boolean
                // at id 5. The constructor takes both strings first, then the Flag, then the
                // boolean.
                int validateObjectHeader8 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String overrideFirst = null;
                Flag flag = null;
                String overrideSecond = null;
                boolean overrideBoolean = false;
                while (parcel.dataPosition() < validateObjectHeader8) {
                    int readInt8 = parcel.readInt();
                    int fieldId2 = ViewCompat$Api29Impl.getFieldId(readInt8);
                    if (fieldId2 != 2) {
                        if (fieldId2 != 3) {
                            if (fieldId2 != 4) {
                                if (fieldId2 != 5) {
                                    ViewCompat$Api29Impl.skipUnknownField(parcel, readInt8);
                                } else {
                                    overrideBoolean = ViewCompat$Api29Impl.readBoolean(parcel, readInt8);
                                }
                            } else {
                                // A single nested Flag read through Flag.CREATOR, null when id 4
                                // is absent. This differs from case 2, where Flag appears as an
                                // array.
                                flag = (Flag) ViewCompat$Api29Impl.createParcelable(parcel, readInt8, Flag.CREATOR);
                            }
                        } else {
                            overrideSecond = ViewCompat$Api29Impl.createString(parcel, readInt8);
                        }
                    } else {
                        overrideFirst = ViewCompat$Api29Impl.createString(parcel, readInt8);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader8);
                return new FlagOverride(overrideFirst, overrideSecond, flag, overrideBoolean);
            case 8:
                // FlagOverrides holds a single list at id 2. The raw ArrayList is filled by
                // createTypedList, with each element built by FlagOverride.CREATOR.
                int validateObjectHeader9 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                ArrayList overrideList = null;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    int readInt9 = parcel.readInt();
                    if (ViewCompat$Api29Impl.getFieldId(readInt9) != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt9);
                    } else {
                        overrideList = ViewCompat$Api29Impl.createTypedList(parcel, readInt9, FlagOverride.CREATOR);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader9);
                // If id 2 is absent, overrideList stays null rather than becoming an empty list,
                // and the constructor receives null.
                return new FlagOverrides(overrideList);
            case 9:
                // GenericDimension reads id 1 into dimensionFirst and id 2 into dimensionSecond.
                // The locals are declared in reverse order, but the constructor takes first then
                // second.
                int validateObjectHeader10 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int dimensionSecond = 0;
                int dimensionFirst = 0;
                while (parcel.dataPosition() < validateObjectHeader10) {
                    int readInt10 = parcel.readInt();
                    int fieldId3 = ViewCompat$Api29Impl.getFieldId(readInt10);
                    if (fieldId3 != 1) {
                        if (fieldId3 != 2) {
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt10);
                        } else {
                            dimensionSecond = ViewCompat$Api29Impl.readInt(parcel, readInt10);
                        }
                    } else {
                        dimensionFirst = ViewCompat$Api29Impl.readInt(parcel, readInt10);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader10);
                // A parcel with id 1 = 7 and id 2 = 3 yields GenericDimension(7, 3); swapping the
                // arguments would silently reverse them.
                return new GenericDimension(dimensionFirst, dimensionSecond);
            case 10:
                // AttestationData holds a single string at id 2; any other id, including 1, is
                // skipped.
                int validateObjectHeader11 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String attestationResult = null;
                while (parcel.dataPosition() < validateObjectHeader11) {
                    int readInt11 = parcel.readInt();
                    if (ViewCompat$Api29Impl.getFieldId(readInt11) != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt11);
                    } else {
                        attestationResult = ViewCompat$Api29Impl.createString(parcel, readInt11);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader11);
                return new AttestationData(attestationResult);
            case 11:
                // HarmfulAppsData reads a string at id 2, bytes at id 3 and an int at id 4, in the
                // same order the constructor takes them.
                int validateObjectHeader12 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String apkPackageName = null;
                byte[] apkBytes = null;
                int apkCategory = 0;
                while (parcel.dataPosition() < validateObjectHeader12) {
                    int readInt12 = parcel.readInt();
                    int fieldId4 = ViewCompat$Api29Impl.getFieldId(readInt12);
                    if (fieldId4 != 2) {
                        if (fieldId4 != 3) {
                            if (fieldId4 != 4) {
                                ViewCompat$Api29Impl.skipUnknownField(parcel, readInt12);
                            } else {
                                apkCategory = ViewCompat$Api29Impl.readInt(parcel, readInt12);
                            }
                        } else {
                            apkBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt12);
                        }
                    } else {
                        apkPackageName = ViewCompat$Api29Impl.createString(parcel, readInt12);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader12);
                return new HarmfulAppsData(apkPackageName, apkBytes, apkCategory);
            case 12:
                // HarmfulAppsInfo reads a long at id 2, an array of HarmfulAppsData at id 3 and an
                // int at id 4. The boolean at id 5 goes into the shared booleanValue local.
                int validateObjectHeader13 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                long lastScanTime = 0;
                int harmfulAppsInt = 0;
                HarmfulAppsData[] harmfulApps = null;
                while (parcel.dataPosition() < validateObjectHeader13) {
                    int readInt13 = parcel.readInt();
                    int fieldId5 = ViewCompat$Api29Impl.getFieldId(readInt13);
                    if (fieldId5 != 2) {
                        if (fieldId5 != 3) {
                            if (fieldId5 != 4) {
                                if (fieldId5 != 5) {
                                    ViewCompat$Api29Impl.skipUnknownField(parcel, readInt13);
                                } else {
                                    booleanValue = ViewCompat$Api29Impl.readBoolean(parcel, readInt13);
                                }
                            } else {
                                harmfulAppsInt = ViewCompat$Api29Impl.readInt(parcel, readInt13);
                            }
                        } else {
                            // Elements are built by HarmfulAppsData.CREATOR, so this branch reads
                            // nested objects of the same class that case 11 builds.
                            harmfulApps = (HarmfulAppsData[]) ViewCompat$Api29Impl.createTypedArray(parcel, readInt13, HarmfulAppsData.CREATOR);
                        }
                    } else {
                        lastScanTime = ViewCompat$Api29Impl.readLong(parcel, readInt13);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader13);
                // With only id 2 = 100 and id 5 = true present, this yields HarmfulAppsInfo(100,
                // null, 0, true).
                return new HarmfulAppsInfo(lastScanTime, harmfulApps, harmfulAppsInt, booleanValue);
            case 13:
                // RecaptchaResultData holds a single string at id 2 and skips every other id.
                int validateObjectHeader14 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String recaptchaToken = null;
                while (parcel.dataPosition() < validateObjectHeader14) {
                    int readInt14 = parcel.readInt();
                    if (ViewCompat$Api29Impl.getFieldId(readInt14) != 2) {
                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt14);
                    } else {
                        recaptchaToken = ViewCompat$Api29Impl.createString(parcel, readInt14);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader14);
                return new RecaptchaResultData(recaptchaToken);
            case 14:
                // RemoveHarmfulAppData reads an int at id 2 and a boolean at id 3, the latter into
                // the shared booleanValue local. An empty parcel gives RemoveHarmfulAppData(0,
                // false).
                int validateObjectHeader15 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int removeStatus = 0;
                while (parcel.dataPosition() < validateObjectHeader15) {
                    int readInt15 = parcel.readInt();
                    int fieldId6 = ViewCompat$Api29Impl.getFieldId(readInt15);
                    if (fieldId6 != 2) {
                        if (fieldId6 != 3) {
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt15);
                        } else {
                            booleanValue = ViewCompat$Api29Impl.readBoolean(parcel, readInt15);
                        }
                    } else {
                        removeStatus = ViewCompat$Api29Impl.readInt(parcel, readInt15);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader15);
                return new RemoveHarmfulAppData(removeStatus, booleanValue);
            case 15:
                // SafeBrowsingData reads ids 2 through 6: a string, a DataHolder, a
                // ParcelFileDescriptor, a long and bytes. The constructor takes the long (id 5)
                // before the bytes (id 6), so its order matches the ids.
                int validateObjectHeader16 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                String safeBrowsingString = null;
                DataHolder dataHolder = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                byte[] safeBrowsingBytes = null;
                long safeBrowsingLong = 0;
                while (parcel.dataPosition() < validateObjectHeader16) {
                    int readInt16 = parcel.readInt();
                    int fieldId7 = ViewCompat$Api29Impl.getFieldId(readInt16);
                    if (fieldId7 != 2) {
                        if (fieldId7 != 3) {
                            if (fieldId7 != 4) {
                                if (fieldId7 != 5) {
                                    if (fieldId7 != 6) {
                                        ViewCompat$Api29Impl.skipUnknownField(parcel, readInt16);
                                    } else {
                                        safeBrowsingBytes = ViewCompat$Api29Impl.createByteArray(parcel, readInt16);
                                    }
                                } else {
                                    safeBrowsingLong = ViewCompat$Api29Impl.readLong(parcel, readInt16);
                                }
                            } else {
                                // The descriptor is read as a nested parcelable through
                                // ParcelFileDescriptor.CREATOR, within this object's end bound
                                // like any other field.
                                parcelFileDescriptor = (ParcelFileDescriptor) ViewCompat$Api29Impl.createParcelable(parcel, readInt16, ParcelFileDescriptor.CREATOR);
                            }
                        } else {
                            // DataHolder is read the same way through its own creator and stays
                            // null when id 3 is absent.
                            dataHolder = (DataHolder) ViewCompat$Api29Impl.createParcelable(parcel, readInt16, DataHolder.CREATOR);
                        }
                    } else {
                        safeBrowsingString = ViewCompat$Api29Impl.createString(parcel, readInt16);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader16);
                return new SafeBrowsingData(safeBrowsingString, dataHolder, parcelFileDescriptor, safeBrowsingLong, safeBrowsingBytes);
            case 16:
                // AuthAccountResult reads an int at id 1, an int at id 2 and an Intent at id 3.
                // The constructor takes them in that id order, even though the int locals are
                // declared second-first.
                int validateObjectHeader17 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                Intent intent = null;
                int authSecond = 0;
                int authFirst = 0;
                while (parcel.dataPosition() < validateObjectHeader17) {
                    int readInt17 = parcel.readInt();
                    int fieldId8 = ViewCompat$Api29Impl.getFieldId(readInt17);
                    if (fieldId8 != 1) {
                        if (fieldId8 != 2) {
                            if (fieldId8 != 3) {
                                ViewCompat$Api29Impl.skipUnknownField(parcel, readInt17);
                            } else {
                                // The Intent is built by Intent.CREATOR and is null whenever id 3
                                // does not appear.
                                intent = (Intent) ViewCompat$Api29Impl.createParcelable(parcel, readInt17, Intent.CREATOR);
                            }
                        } else {
                            authSecond = ViewCompat$Api29Impl.readInt(parcel, readInt17);
                        }
                    } else {
                        authFirst = ViewCompat$Api29Impl.readInt(parcel, readInt17);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader17);
                return new AuthAccountResult(authFirst, authSecond, intent);
            case 17:
                // RecordConsentByConsentResultResponse reads a string list at id 1 and a string at
                // id 2. The list stays null, not empty, when id 1 is absent.
                int validateObjectHeader18 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                ArrayList consentList = null;
                String consentString = null;
                while (parcel.dataPosition() < validateObjectHeader18) {
                    int readInt18 = parcel.readInt();
                    int fieldId9 = ViewCompat$Api29Impl.getFieldId(readInt18);
                    if (fieldId9 != 1) {
                        if (fieldId9 != 2) {
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt18);
                        } else {
                            consentString = ViewCompat$Api29Impl.createString(parcel, readInt18);
                        }
                    } else {
                        consentList = ViewCompat$Api29Impl.createStringList(parcel, readInt18);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader18);
                return new RecordConsentByConsentResultResponse(consentList, consentString);
            case 18:
                // SignInRequest reads an int at id 1 and a nested ResolveAccountRequest at id 2.
                // An empty parcel gives SignInRequest(0, null).
                int validateObjectHeader19 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                int requestVersion = 0;
                ResolveAccountRequest resolveAccountRequest = null;
                while (parcel.dataPosition() < validateObjectHeader19) {
                    int readInt19 = parcel.readInt();
                    int fieldId10 = ViewCompat$Api29Impl.getFieldId(readInt19);
                    if (fieldId10 != 1) {
                        if (fieldId10 != 2) {
                            ViewCompat$Api29Impl.skipUnknownField(parcel, readInt19);
                        } else {
                            resolveAccountRequest = (ResolveAccountRequest) ViewCompat$Api29Impl.createParcelable(parcel, readInt19, ResolveAccountRequest.CREATOR);
                        }
                    } else {
                        requestVersion = ViewCompat$Api29Impl.readInt(parcel, readInt19);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader19);
                return new SignInRequest(requestVersion, resolveAccountRequest);
            default:
                // Reached for type 19 and for every value outside 0 to 18, so a creator made with
                // 42 or -1 also builds SignInResponse. It reads an int at id 1, a ConnectionResult
                // at id 2 into the shared local declared before the switch, and a
                // ResolveAccountResponse at id 3.
                int validateObjectHeader20 = ViewCompat$Api29Impl.validateObjectHeader(parcel);
                ResolveAccountResponse resolveAccountResponse = null;
                int responseVersion = 0;
                while (parcel.dataPosition() < validateObjectHeader20) {
                    int readInt20 = parcel.readInt();
                    int fieldId11 = ViewCompat$Api29Impl.getFieldId(readInt20);
                    if (fieldId11 != 1) {
                        if (fieldId11 != 2) {
                            if (fieldId11 != 3) {
                                ViewCompat$Api29Impl.skipUnknownField(parcel, readInt20);
                            } else {
                                resolveAccountResponse = (ResolveAccountResponse) ViewCompat$Api29Impl.createParcelable(parcel, readInt20, ResolveAccountResponse.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) ViewCompat$Api29Impl.createParcelable(parcel, readInt20, ConnectionResult.CREATOR);
                        }
                    } else {
                        responseVersion = ViewCompat$Api29Impl.readInt(parcel, readInt20);
                    }
                }
                ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader20);
                // The constructor takes the id 1 int, the id 2 ConnectionResult, then the id 3
                // ResolveAccountResponse.
                return new SignInResponse(responseVersion, connectionResult, resolveAccountResponse);
        }
    }

    /**
     * Allocates a size-length array whose element class matches what createFromParcel returns for
     * the same type, with every slot null. The mapping, including the default to SignInResponse,
     * must match createFromParcel's switch, or callers filling the array with parsed objects would
     * get an ArrayStoreException. A negative size throws NegativeArraySizeException from the array
     * creation itself.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new UpdateActivityControlsSettingsResult[size];
            case 1:
                return new ReadDeviceLevelSettingsResult[size];
            case 2:
                return new Configuration[size];
            case 3:
                return new Configurations[size];
            case 4:
                return new DogfoodsToken[size];
            case 5:
                return new ExperimentTokens[size];
            case 6:
                return new Flag[size];
            case 7:
                return new FlagOverride[size];
            case 8:
                return new FlagOverrides[size];
            case 9:
                return new GenericDimension[size];
            case 10:
                return new AttestationData[size];
            case 11:
                return new HarmfulAppsData[size];
            case 12:
                return new HarmfulAppsInfo[size];
            case 13:
                return new RecaptchaResultData[size];
            case 14:
                return new RemoveHarmfulAppData[size];
            case 15:
                return new SafeBrowsingData[size];
            case 16:
                return new AuthAccountResult[size];
            case 17:
                return new RecordConsentByConsentResultResponse[size];
            case 18:
                return new SignInRequest[size];
            default:
                return new SignInResponse[size];
        }
    }

    /**
     * Returns true only for a null reference. A boxed Integer 0 passed here returns false because
     * the reference is non-null; only a primitive int argument selects the int overload, which
     * tests for zero.
     */
    public static boolean isDefault(Object obj) {
        return obj == null;
    }
}
