package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$CtsProfileMatchCondition extends GeneratedMessageLite<CloudDps$CtsProfileMatchCondition, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$CtsProfileMatchCondition DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int ctsProfileMatchFailureCount_;

    static {
        CloudDps$CtsProfileMatchCondition instance = new CloudDps$CtsProfileMatchCondition();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$CtsProfileMatchCondition.class, instance);
    }

    private CloudDps$CtsProfileMatchCondition() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1004\0", new Object[]{"bitField0_", "ctsProfileMatchFailureCount_"});
            case 3:
                return new CloudDps$CtsProfileMatchCondition();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$CtsProfileMatchCondition.class) {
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
