package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$ProfileStatusReportRequest extends GeneratedMessageLite<CloudDps$ProfileStatusReportRequest, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$ProfileStatusReportRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public Internal$ProtobufList<CloudDps$ApplicationInfo> applicationReports_;
    public int bitField0_;
    public CloudDps$MemoryInfo memoryInfo_;
    public CloudDps$NetworkInfo networkInfo_;
    public CloudDps$DeviceSettingsInfo profileSettings_;
    public CloudDps$SoftwareInfo softwareInfo_;

    {
        applicationReports_ = emptyProtobufList();
    }

    static {
        CloudDps$ProfileStatusReportRequest instance = new CloudDps$ProfileStatusReportRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$ProfileStatusReportRequest.class, instance);
    }

    private CloudDps$ProfileStatusReportRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\u0001\0\u0001\u001b\u0002\u1009\0\u0003\u1009\u0001\u0004\u1009\u0002\u0005\u1009\u0003", new Object[]{"bitField0_", "applicationReports_", CloudDps$ApplicationInfo.class, "profileSettings_", "softwareInfo_", "memoryInfo_", "networkInfo_"});
            case 3:
                return new CloudDps$ProfileStatusReportRequest();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$ProfileStatusReportRequest.class) {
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
