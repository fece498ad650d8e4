package com.google.android.apps.work.clouddpc.arc.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ApplicationInfo;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$DeviceSettingsInfo;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$MemoryInfo;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NetworkInfo;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$SoftwareInfo;

/**
 * ARC device status report request.
 */
public final class CloudDpc$ArcStatusReportRequest
        extends GeneratedMessageLite<CloudDpc$ArcStatusReportRequest, GeneratedMessageLite$Builder>
        implements MessageLiteOrBuilder {

    public static final CloudDpc$ArcStatusReportRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;

    public long androidId_;

    public Internal$ProtobufList<CloudDps$ApplicationInfo> applicationReports_;

    /**
     * Profile settings.
     */
    public CloudDps$DeviceSettingsInfo profileSettings_;

    /**
     * Software information.
     */
    public CloudDps$SoftwareInfo softwareInfo_;
    public CloudDps$MemoryInfo memoryInfo_;
    public CloudDps$NetworkInfo networkInfo_;

    private CloudDpc$ArcStatusReportRequest() {
        applicationReports_ = emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg1, Object arg2) {
        // Dispatch on the ordinal of the requested method.
        switch (method.ordinal()) {
            default:
                throw null;
            case 3:
                return new CloudDpc$ArcStatusReportRequest();
            case 0:
                return Byte.valueOf((byte) 1);
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0006\0\u0001\u0001\u0006\u0006\0\u0001\0\u0001\u0005\u0002\u001b\u0003\u1009\0\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003", new Object[]{"bitField0_", "androidId_", "applicationReports_", CloudDps$ApplicationInfo.class, "profileSettings_", "softwareInfo_", "memoryInfo_", "networkInfo_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;

                parser = PARSER;
                if (parser == null) {
                    Class<CloudDpc$ArcStatusReportRequest> obj = CloudDpc$ArcStatusReportRequest.class;
                    synchronized (obj) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        DEFAULT_INSTANCE = new CloudDpc$ArcStatusReportRequest();
        GeneratedMessageLite.registerDefaultInstance(CloudDpc$ArcStatusReportRequest.class, DEFAULT_INSTANCE);
    }
}
