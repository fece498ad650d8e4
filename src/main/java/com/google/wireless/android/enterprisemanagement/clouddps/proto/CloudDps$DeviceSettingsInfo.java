package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$DeviceSettingsInfo extends GeneratedMessageLite<CloudDps$DeviceSettingsInfo, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$DeviceSettingsInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public boolean adbEnabled_;
    public int bitField0_;
    public boolean developmentSettingsEnabled_;
    public int encryptionStatus_;
    public boolean isDeviceSecure_;
    public boolean isEncrypted_;
    public boolean unknownSourcesEnabled_;
    public boolean verifyAppsEnabled_;

    static {
        CloudDps$DeviceSettingsInfo instance = new CloudDps$DeviceSettingsInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$DeviceSettingsInfo.class, instance);
    }

    private CloudDps$DeviceSettingsInfo() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\0\u0001\u0001\u0007\u0007\0\0\0\u0001\u1007\0\u0002\u1007\u0001\u0003\u1007\u0002\u0004\u1007\u0003\u0005\u1007\u0004\u0006\u180c\u0005\u0007\u1007\u0006", new Object[]{"bitField0_", "isDeviceSecure_", "unknownSourcesEnabled_", "developmentSettingsEnabled_", "adbEnabled_", "isEncrypted_", "encryptionStatus_", AndroidBacking$AndroidBackingVerifier.encryptionStatusVerifier, "verifyAppsEnabled_"});
            case 3:
                return new CloudDps$DeviceSettingsInfo();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$DeviceSettingsInfo.class) {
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
