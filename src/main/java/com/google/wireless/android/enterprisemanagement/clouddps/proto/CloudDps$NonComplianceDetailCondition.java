package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$NonComplianceDetailCondition extends GeneratedMessageLite<CloudDps$NonComplianceDetailCondition, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$NonComplianceDetailCondition DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int nonComplianceReason_;
    public String packageName_;
    public String settingName_;

    static {
        CloudDps$NonComplianceDetailCondition instance = new CloudDps$NonComplianceDetailCondition();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$NonComplianceDetailCondition.class, instance);
    }

    {
        settingName_ = "";
        packageName_ = "";
    }

    private CloudDps$NonComplianceDetailCondition() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1008\0\u0002\u180c\u0001\u0003\u1008\u0002", new Object[]{"bitField0_", "settingName_", "nonComplianceReason_", AndroidBacking$AndroidBackingVerifier.nonComplianceReasonVerifier, "packageName_"});
            case 3:
                return new CloudDps$NonComplianceDetailCondition();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$NonComplianceDetailCondition.class) {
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
