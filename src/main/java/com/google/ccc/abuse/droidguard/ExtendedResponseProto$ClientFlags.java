package com.google.ccc.abuse.droidguard;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExtendedResponseProto$ClientFlags extends GeneratedMessageLite<ExtendedResponseProto$ClientFlags, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ExtendedResponseProto$ClientFlags DEFAULT_INSTANCE = new ExtendedResponseProto$ClientFlags();
    private boolean enableLocalApkSignatureVerificationInClient_;

    private ExtendedResponseProto$ClientFlags() {
        this.enableLocalApkSignatureVerificationInClient_ = true;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", null);
            case NEW_MUTABLE_INSTANCE:
                return new ExtendedResponseProto$ClientFlags();
            case NEW_BUILDER:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser ExtendedResponseProto$ClientFlags_parser = PARSER;
                if (ExtendedResponseProto$ClientFlags_parser == null) {
                    synchronized (ExtendedResponseProto$ClientFlags.class) {
                        ExtendedResponseProto$ClientFlags_parser = PARSER;
                        if (ExtendedResponseProto$ClientFlags_parser == null) {
                            ExtendedResponseProto$ClientFlags_parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = ExtendedResponseProto$ClientFlags_parser;
                        }
                    }
                }
                return ExtendedResponseProto$ClientFlags_parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ExtendedResponseProto$ClientFlags.class, DEFAULT_INSTANCE);
    }
}
