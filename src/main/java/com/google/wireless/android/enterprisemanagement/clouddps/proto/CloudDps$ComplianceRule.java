package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$ComplianceRule extends GeneratedMessageLite<CloudDps$ComplianceRule, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$ComplianceRule DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public boolean blockSetup_;
    public Object condition_;
    public int conditionCase_;
    public boolean disableApps_;
    public boolean disableGoogleAccount_;
    public Internal$ProtobufList<String> packageNamesToDisable_;
    public long wipeDelay_;
    public boolean wipeDevice_;

    static {
        CloudDps$ComplianceRule instance = new CloudDps$ComplianceRule();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$ComplianceRule.class, instance);
    }

    {
        conditionCase_ = 0;
        packageNamesToDisable_ = GeneratedMessageLite.emptyProtobufList();
    }

    private CloudDps$ComplianceRule() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\n\u0001\u0001\u0001\u000b\n\0\u0001\0\u0001<\0\u0003<\0\u0004\u1007\0\u0005\u1002\u0002\u0006\u1007\u0003\u0007\u001a\b<\0\t<\0\n\u1007\u0004\u000b\u1007\u0001", new Object[]{"condition_", "conditionCase_", "bitField0_", CloudDps$NonComplianceDetailCondition.class, CloudDps$PolicySyncCondition.class, "disableApps_", "wipeDelay_", "disableGoogleAccount_", "packageNamesToDisable_", CloudDps$BasicIntegrityCondition.class, CloudDps$CtsProfileMatchCondition.class, "blockSetup_", "wipeDevice_"});
            case 3:
                return new CloudDps$ComplianceRule();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$ComplianceRule.class) {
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
