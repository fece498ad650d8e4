package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$IntList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$NonComplianceDetail extends GeneratedMessageLite<CloudDps$NonComplianceDetail, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$NonComplianceDetail DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public Internal$IntList complianceRuleIndices_;
    public CloudDps$PolicyValue currentValue_;
    public boolean ignoredByPolicyEnforcementRules_;
    public int nonComplianceReason_;
    private String fieldPath_;
    public String packageName_;
    public String settingName_;

    static {
        CloudDps$NonComplianceDetail instance = new CloudDps$NonComplianceDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$NonComplianceDetail.class, instance);
    }

    {
        settingName_ = "";
        packageName_ = "";
        fieldPath_ = "";
        complianceRuleIndices_ = emptyIntList();
    }

    private CloudDps$NonComplianceDetail() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\0\u0001\u0001\u0007\u0006\0\u0001\0\u0001\u1008\0\u0002\u180c\u0001\u0003\u1008\u0002\u0005\u1009\u0004\u0006\u0016\u0007\u1007\u0005", new Object[]{"bitField0_", "settingName_", "nonComplianceReason_", AndroidBacking$AndroidBackingVerifier.nonComplianceReasonVerifier, "packageName_", "currentValue_", "complianceRuleIndices_", "ignoredByPolicyEnforcementRules_"});
            case 3:
                return new CloudDps$NonComplianceDetail();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$NonComplianceDetail.class) {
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
