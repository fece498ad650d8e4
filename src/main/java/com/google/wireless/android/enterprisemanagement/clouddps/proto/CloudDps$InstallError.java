package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$InstallError extends GeneratedMessageLite<CloudDps$InstallError, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$InstallError DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    public long delayBeforeRetryMs_;
    private String packageName_;
    public int reason_;

    static {
        CloudDps$InstallError instance = new CloudDps$InstallError();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$InstallError.class, instance);
    }

    {
        packageName_ = "";
    }

    private CloudDps$InstallError() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0002\u0003\u0002\0\0\0\u0002\u180c\u0001\u0003\u1002\u0002", new Object[]{"bitField0_", "reason_", AndroidBacking$AndroidBackingVerifier.reasonVerifier, "delayBeforeRetryMs_"});
            case 3:
                return new CloudDps$InstallError();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$InstallError.class) {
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
