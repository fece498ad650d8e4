package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$SoftwareInfo extends GeneratedMessageLite<CloudDps$SoftwareInfo, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$SoftwareInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public String androidBuildNumber_;
    public String androidBuildType_;
    public String androidBuildUser_;
    public long androidBuildTime_;
    public String androidVersion_;
    public int androidSdkVersion_;
    public String androidDevicePolicyVersionName_;
    public int bitField0_;
    public String bootloaderVersion_;
    public String deviceBuildSignature_;
    public String primaryLanguageCode_;
    public String deviceKernelVersion_;
    public String securityPatchLevel_;
    public int androidDevicePolicyVersionCode_;

    static {
        CloudDps$SoftwareInfo instance = new CloudDps$SoftwareInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$SoftwareInfo.class, instance);
    }

    {
        androidVersion_ = "";
        androidDevicePolicyVersionName_ = "";
        androidBuildNumber_ = "";
        deviceKernelVersion_ = "";
        bootloaderVersion_ = "";
        androidBuildType_ = "";
        securityPatchLevel_ = "";
        androidBuildUser_ = "";
        primaryLanguageCode_ = "";
        deviceBuildSignature_ = "";
    }

    private CloudDps$SoftwareInfo() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\r\0\u0001\u0001\r\r\0\0\0\u0001\u1008\0\u0002\u1004\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u1002\u0006\b\u1008\u0007\t\u1008\b\n\u1008\t\u000b\u1004\n\f\u1008\u000b\r\u1008\f", new Object[]{"bitField0_", "androidVersion_", "androidDevicePolicyVersionCode_", "androidDevicePolicyVersionName_", "androidBuildNumber_", "deviceKernelVersion_", "bootloaderVersion_", "androidBuildTime_", "androidBuildType_", "securityPatchLevel_", "androidBuildUser_", "androidSdkVersion_", "primaryLanguageCode_", "deviceBuildSignature_"});
            case 3:
                return new CloudDps$SoftwareInfo();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$SoftwareInfo.class) {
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
