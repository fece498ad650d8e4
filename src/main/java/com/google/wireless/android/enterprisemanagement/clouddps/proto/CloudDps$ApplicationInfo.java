package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$BooleanList;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$ApplicationInfo extends GeneratedMessageLite<CloudDps$ApplicationInfo, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$ApplicationInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int applicationSource_;
    public int bitField0_;
    public long firstInstallTime_;
    public boolean isLaunchable_;
    public Internal$ProtobufList<CloudDps$AppEvent> events_;
    public int state_;
    public int targetSdkVersion_;
    public int versionCode_;
    public String packageName_;
    public String versionName_;
    public String displayName_;
    public String packageSha256Hash_;
    public Internal$ProtobufList<String> signingKeyCertFingerprints_;
    public String installerPackageName_;
    public Internal$ProtobufList<String> permissions_;
    public Internal$BooleanList permissionsGranted_;
    public Internal$ProtobufList<CloudDps$PermissionState> permissionGroupStates_;
    private Internal$ProtobufList keyedAppStates_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CloudDps$ApplicationInfo.class, DEFAULT_INSTANCE = new CloudDps$ApplicationInfo());
    }

    {
        events_ = emptyProtobufList();
        permissionsGranted_ = emptyBooleanList();
        keyedAppStates_ = emptyProtobufList();
        permissionGroupStates_ = emptyProtobufList();
        packageName_ = "";
        versionName_ = "";
        displayName_ = "";
        packageSha256Hash_ = "";
        signingKeyCertFingerprints_ = GeneratedMessageLite.emptyProtobufList();
        installerPackageName_ = "";
        permissions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private CloudDps$ApplicationInfo() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0010\0\u0001\u0001\u0015\u0010\0\u0005\0\u0001\u1008\0\u0002\u1008\u0001\u0003\u1004\u0002\u0004\u001b\u0005\u1008\u0003\u0006\u1008\u0004\u0007\u001a\t\u1008\u0005\n\u180c\u0006\u000b\u001a\r\u180c\b\u000e\u1002\t\u000f\u1007\n\u0010\u0019\u0014\u001b\u0015\u1004\u000e", new Object[]{"bitField0_", "packageName_", "versionName_", "versionCode_", "events_", CloudDps$AppEvent.class, "displayName_", "packageSha256Hash_", "signingKeyCertFingerprints_", "installerPackageName_", "applicationSource_", AndroidBacking$AndroidBackingVerifier.applicationSourceVerifier, "permissions_", "state_", AndroidBacking$AndroidBackingVerifier.stateVerifier, "firstInstallTime_", "isLaunchable_", "permissionsGranted_", "permissionGroupStates_", CloudDps$PermissionState.class, "targetSdkVersion_"});
            case 3:
                return new CloudDps$ApplicationInfo();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$ApplicationInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
