package com.google.android.apps.work.clouddpc.arc.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$InstallError;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$NonComplianceDetail;

/**
 * Policy compliance details report request.
 */
public final class CloudDpc$PolicyComplianceReportRequest extends GeneratedMessageLite<CloudDpc$PolicyComplianceReportRequest, GeneratedMessageLite$Builder>
        implements MessageLiteOrBuilder {

    public static final CloudDpc$PolicyComplianceReportRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private Internal$ProtobufList<CloudDps$InstallError> installErrors_;

    public boolean isArcPlusPlusReportSuccessful_;
    public Internal$ProtobufList<CloudDps$NonComplianceDetail> nonComplianceDetails_;
    public String policyHash_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg1, Object arg2) {
        // Dispatch on the ordinal of the requested method.
        switch (method.ordinal()) {
            default:
                throw null;
            case 3:
                return new CloudDpc$PolicyComplianceReportRequest();
            case 0:
                return Byte.valueOf((byte) 1);
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0003\0\0\u0001\u0004\u0003\0\u0001\0\u0001\u001b\u0003\u0007\u0004\u0208", new Object[]{"nonComplianceDetails_", CloudDps$NonComplianceDetail.class, "isArcPlusPlusReportSuccessful_", "policyHash_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;

                parser = PARSER;
                if (parser == null) {
                    Class<CloudDpc$PolicyComplianceReportRequest> obj = CloudDpc$PolicyComplianceReportRequest.class;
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
        DEFAULT_INSTANCE = new CloudDpc$PolicyComplianceReportRequest();
        GeneratedMessageLite.registerDefaultInstance(CloudDpc$PolicyComplianceReportRequest.class, CloudDpc$PolicyComplianceReportRequest.DEFAULT_INSTANCE);
    }

    private CloudDpc$PolicyComplianceReportRequest() {
        this.nonComplianceDetails_ = emptyProtobufList();
        installErrors_ = emptyProtobufList();
        policyHash_ = "";
    }
}
