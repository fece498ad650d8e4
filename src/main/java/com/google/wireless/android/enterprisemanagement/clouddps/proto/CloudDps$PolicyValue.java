package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$PolicyValue extends GeneratedMessageLite<CloudDps$PolicyValue, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$PolicyValue DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public CloudDps$BoolPolicyValue boolValue_;
    public CloudDps$ListPolicyValue listValue_;
    public CloudDps$NumberPolicyValue numberValue_;
    public CloudDps$StringPolicyValue stringValue_;

    static {
        CloudDps$PolicyValue instance = new CloudDps$PolicyValue();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$PolicyValue.class, instance);
    }

    private CloudDps$PolicyValue() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003", new Object[]{"bitField0_", "numberValue_", "stringValue_", "boolValue_", "listValue_"});
            case 3:
                return new CloudDps$PolicyValue();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$PolicyValue.class) {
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
