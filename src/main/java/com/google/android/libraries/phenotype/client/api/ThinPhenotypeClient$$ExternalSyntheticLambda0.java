/*
 * Converts the result of a finished configurations task into the client-side Configurations
 * protobuf message. The then callback reads the source Configurations object and copies its
 * snapshot token, server token, delta flag, configuration version and optional experiment token
 * onto a single builder. It then walks each Configuration, turning every typed flag into a Flag
 * message chosen by its type code and appending the names of deleted flags. Every write goes
 * through that one builder, so each step first makes sure the builder's instance is mutable. The
 * message is built once at the end and returned.
 */
package com.google.android.libraries.phenotype.client.api;

import _COROUTINE._BOUNDARY;

import androidx.core.view.ViewCompat$Api29Impl;

import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Internal$ProtobufList;

/**
 * Acts as a Tasks Continuation and keeps no fields, so one instance can serve any number of tasks.
 */
public final class ThinPhenotypeClient$$ExternalSyntheticLambda0 implements Continuation {
    @Override
    public final Object then(Task task) {
        // getResult throws if the task failed or was cancelled, so in those cases the continuation
        // fails with that exception instead of returning a message.
        com.google.android.gms.phenotype.Configurations result = (com.google.android.gms.phenotype.Configurations) task.getResult();
        // Starts from the default instance, so every field not set below keeps its proto default.
        GeneratedMessageLite$Builder builder = Configurations.DEFAULT_INSTANCE.createBuilder();
        String snapshotToken = result.snapshotToken;
        // A new builder shares its instance with the default message; copyOnWriteInternal gives it
        // a private copy before the first write, so the setter below does not change a shared
        // instance.
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Configurations configurations = (Configurations) builder.instance;
        // getClass serves as a null check: a null snapshot token throws NullPointerException
        // before the field is set.
        snapshotToken.getClass();
        // Bit 1 of bitField0_ marks snapshotToken_ as present. The later fields use their own bits
        // (4 server token, 8 delta, 16 version, 2 experiment token), so presence is recorded even
        // when a value equals its default.
        configurations.bitField0_ |= 1;
        configurations.snapshotToken_ = snapshotToken;
        String serverToken = result.serverToken;
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Configurations serverTokenConfigurations = (Configurations) builder.instance;
        serverToken.getClass();
        serverTokenConfigurations.bitField0_ |= 4;
        serverTokenConfigurations.serverToken_ = serverToken;
        // isDelta and configurationVersion are primitives, so they need no null check and their
        // presence bits are always set.
        boolean isDelta = result.isDelta;
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Configurations deltaConfigurations = (Configurations) builder.instance;
        deltaConfigurations.bitField0_ |= 8;
        deltaConfigurations.isDelta_ = isDelta;
        long configurationVersion = result.configurationVersion;
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Configurations versionConfigurations = (Configurations) builder.instance;
        versionConfigurations.bitField0_ |= 16;
        versionConfigurations.configurationVersion_ = configurationVersion;
        // The experiment token is optional: when it is null, bit 2 stays clear and
        // experimentToken_ keeps its default.
        byte[] experimentToken = result.experimentToken;
        if (experimentToken != null) {
            // ByteString.copyFrom copies the array, so later changes to the source array do not
            // reach the message.
            ByteString experimentTokenBytes = ByteString.copyFrom(experimentToken);
            if (!builder.instance.isMutable()) {
                builder.copyOnWriteInternal();
            }
            Configurations experimentConfigurations = (Configurations) builder.instance;
            experimentConfigurations.bitField0_ |= 2;
            experimentConfigurations.experimentToken_ = experimentTokenBytes;
        }
        // Flags from all configurations go into one flat flag_ list in source order. No
        // deduplication happens here, so a name that appears in two configurations produces two
        // entries.
        for (Configuration configuration : result.configurations) {
            com.google.android.gms.phenotype.Flag[] flags = configuration.flags;
            int length = flags.length;
            int i = 0;
            while (i < length) {
                com.google.android.gms.phenotype.Flag flag = flags[i];
                // The type code selects the oneof case: 1 long, 2 boolean, 3 double, 4 string, 5
                // bytes. valueCase_ is set to that same number. Any other code throws and aborts
                // the whole conversion.
                int flagValueType = flag.flagValueType;
                if (flagValueType == 1) {
                    // Each flag gets a fresh builder from the default instance, so no value from
                    // the previous flag carries over.
                    GeneratedMessageLite$Builder flagBuilder = Flag.DEFAULT_INSTANCE.createBuilder();
                    String name = flag.name;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag namedFlag = (Flag) flagBuilder.instance;
                    // A null flag name throws NullPointerException here, which ends the
                    // conversion.
                    name.getClass();
                    namedFlag.bitField0_ |= 1;
                    namedFlag.name_ = name;
                    if (flag.flagValueType != 1) {
                        throw new IllegalArgumentException("Not a long type");
                    }
                    long longValue = flag.longValue;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag valueFlag = (Flag) flagBuilder.instance;
                    // valueCase_ 1 means value_ holds a boxed Long, so readers must check
                    // valueCase_ before they cast value_.
                    valueFlag.valueCase_ = 1;
                    valueFlag.value_ = Long.valueOf(longValue);
                    // The built Flag is a finished message. The builder is dropped after this and
                    // not reused for the next flag.
                    Flag builtFlag = (Flag) flagBuilder.build();
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    Configurations flagConfigurations = (Configurations) builder.instance;
                    builtFlag.getClass();
                    // flag_ may still be the unmodifiable list shared with the default instance.
                    // mutableCopy replaces it only when it cannot be modified: the first appended
                    // flag triggers the copy, and later flags add to that copy.
                    if (!flagConfigurations.flag_.isModifiable()) {
                        flagConfigurations.flag_ = GeneratedMessageLite.mutableCopy(flagConfigurations.flag_);
                    }
                    flagConfigurations.flag_.add(builtFlag);
                } else if (flagValueType == 2) {
                    GeneratedMessageLite$Builder flagBuilder = Flag.DEFAULT_INSTANCE.createBuilder();
                    String name = flag.name;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag namedFlag = (Flag) flagBuilder.instance;
                    name.getClass();
                    namedFlag.bitField0_ |= 1;
                    namedFlag.name_ = name;
                    if (flag.flagValueType != 2) {
                        throw new IllegalArgumentException("Not a boolean type");
                    }
                    boolean booleanValue = flag.booleanValue;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag valueFlag = (Flag) flagBuilder.instance;
                    valueFlag.valueCase_ = 2;
                    // value_ is an Object, so the boolean is autoboxed to a Boolean under case 2.
                    valueFlag.value_ = booleanValue;
                    Flag builtFlag = (Flag) flagBuilder.build();
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    Configurations flagConfigurations = (Configurations) builder.instance;
                    builtFlag.getClass();
                    if (!flagConfigurations.flag_.isModifiable()) {
                        flagConfigurations.flag_ = GeneratedMessageLite.mutableCopy(flagConfigurations.flag_);
                    }
                    flagConfigurations.flag_.add(builtFlag);
                } else if (flagValueType == 3) {
                    GeneratedMessageLite$Builder flagBuilder = Flag.DEFAULT_INSTANCE.createBuilder();
                    String name = flag.name;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag namedFlag = (Flag) flagBuilder.instance;
                    name.getClass();
                    namedFlag.bitField0_ |= 1;
                    namedFlag.name_ = name;
                    if (flag.flagValueType != 3) {
                        throw new IllegalArgumentException("Not a double type");
                    }
                    double doubleValue = flag.doubleValue;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag valueFlag = (Flag) flagBuilder.instance;
                    valueFlag.valueCase_ = 3;
                    // The double is boxed. For example, a value of 0.5 is stored as a Double with
                    // valueCase_ 3.
                    valueFlag.value_ = Double.valueOf(doubleValue);
                    Flag builtFlag = (Flag) flagBuilder.build();
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    Configurations flagConfigurations = (Configurations) builder.instance;
                    builtFlag.getClass();
                    if (!flagConfigurations.flag_.isModifiable()) {
                        flagConfigurations.flag_ = GeneratedMessageLite.mutableCopy(flagConfigurations.flag_);
                    }
                    flagConfigurations.flag_.add(builtFlag);
                } else if (flagValueType == 4) {
                    GeneratedMessageLite$Builder flagBuilder = Flag.DEFAULT_INSTANCE.createBuilder();
                    String name = flag.name;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag namedFlag = (Flag) flagBuilder.instance;
                    name.getClass();
                    namedFlag.bitField0_ |= 1;
                    namedFlag.name_ = name;
                    if (flag.flagValueType != 4) {
                        throw new IllegalArgumentException("Not a String type");
                    }
                    String stringValue = flag.stringValue;
                    ViewCompat$Api29Impl.checkNotNull$ar$ds$ca384cd1_1(stringValue);
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag valueFlag = (Flag) flagBuilder.instance;
                    valueFlag.valueCase_ = 4;
                    // Case 4 stores the String itself in value_.
                    valueFlag.value_ = stringValue;
                    Flag builtFlag = (Flag) flagBuilder.build();
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    Configurations flagConfigurations = (Configurations) builder.instance;
                    builtFlag.getClass();
                    if (!flagConfigurations.flag_.isModifiable()) {
                        flagConfigurations.flag_ = GeneratedMessageLite.mutableCopy(flagConfigurations.flag_);
                    }
                    flagConfigurations.flag_.add(builtFlag);
                } else if (flagValueType == 5) {
                    GeneratedMessageLite$Builder flagBuilder = Flag.DEFAULT_INSTANCE.createBuilder();
                    String name = flag.name;
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag namedFlag = (Flag) flagBuilder.instance;
                    name.getClass();
                    namedFlag.bitField0_ |= 1;
                    namedFlag.name_ = name;
                    if (flag.flagValueType != 5) {
                        throw new IllegalArgumentException("Not a bytes type");
                    }
                    byte[] bytesValue = flag.bytesValue;
                    ViewCompat$Api29Impl.checkNotNull$ar$ds$ca384cd1_1(bytesValue);
                    // The bytes value is copied into an immutable ByteString under case 5, so the
                    // source array can change afterwards without affecting the Flag.
                    ByteString bytesString = ByteString.copyFrom(bytesValue);
                    if (!flagBuilder.instance.isMutable()) {
                        flagBuilder.copyOnWriteInternal();
                    }
                    Flag valueFlag = (Flag) flagBuilder.instance;
                    valueFlag.valueCase_ = 5;
                    valueFlag.value_ = bytesString;
                    Flag builtFlag = (Flag) flagBuilder.build();
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    Configurations flagConfigurations = (Configurations) builder.instance;
                    builtFlag.getClass();
                    if (!flagConfigurations.flag_.isModifiable()) {
                        flagConfigurations.flag_ = GeneratedMessageLite.mutableCopy(flagConfigurations.flag_);
                    }
                    flagConfigurations.flag_.add(builtFlag);
                } else {
                    // This branch handles any code outside 1 to 5. The exception message is built
                    // from the unrecognized code, and the partly filled builder is discarded.
                    throw new IllegalArgumentException(_BOUNDARY._BOUNDARY$ar$MethodOutlining(flag.flagValueType, "Unrecognized flag type: "));
                }
                // The index only advances after a flag is appended, so flags keep their array
                // order in flag_.
                i++;
            }
            // Deleted names are optional for each configuration. A null array is skipped, while an
            // empty array adds nothing.
            String[] deleteFlags = configuration.deleteFlags;
            if (deleteFlags != null) {
                for (String deleteFlag : deleteFlags) {
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWriteInternal();
                    }
                    Configurations deleteConfigurations = (Configurations) builder.instance;
                    // A null entry inside the deleted-name array throws NullPointerException
                    // before anything is added.
                    deleteFlag.getClass();
                    // Follows the same copy-on-first-append rule as flag_. Names from every
                    // configuration collect in one list in order, duplicates included.
                    Internal$ProtobufList<String> deleteFlag_ = deleteConfigurations.deleteFlag_;
                    if (!deleteFlag_.isModifiable()) {
                        deleteConfigurations.deleteFlag_ = GeneratedMessageLite.mutableCopy(deleteFlag_);
                    }
                    deleteConfigurations.deleteFlag_.add(deleteFlag);
                }
            }
        }
        // The only build call. The returned message holds the tokens, every converted flag and
        // every deleted name from all configurations.
        return (Configurations) builder.build();
    }
}
