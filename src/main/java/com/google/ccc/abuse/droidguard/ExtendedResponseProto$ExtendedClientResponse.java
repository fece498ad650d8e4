package com.google.ccc.abuse.droidguard;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExtendedResponseProto$ExtendedClientResponse extends GeneratedMessageLite<ExtendedResponseProto$ExtendedClientResponse, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ExtendedResponseProto$ExtendedClientResponse DEFAULT_INSTANCE = new ExtendedResponseProto$ExtendedClientResponse();
    public int bitField0_;
    public ExtendedResponseProto$ClientFlags clientFlags_;
    public ByteString clientId_;
    public ByteString clientResponse_;
    public ExtendedResponseProto$ClientLibraryTelemetry clientLibraryTelemetry_;
    public ByteString responseSignature_;

    private ExtendedResponseProto$ExtendedClientResponse() {
        this.responseSignature_ = ByteString.EMPTY;
        ByteString byteString = ByteString.EMPTY;
        this.clientResponse_ = byteString;
        this.clientId_ = byteString;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u100a\0\u0002\u100a\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u100a\u0004", new Object[]{"bitField0_", "responseSignature_", "clientResponse_", "clientLibraryTelemetry_", "clientFlags_", "clientId_"});
            case NEW_MUTABLE_INSTANCE:
                return new ExtendedResponseProto$ExtendedClientResponse();
            case NEW_BUILDER:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser ExtendedResponseProto$ExtendedClientResponse_parser = PARSER;
                if (ExtendedResponseProto$ExtendedClientResponse_parser == null) {
                    synchronized (ExtendedResponseProto$ExtendedClientResponse.class) {
                        ExtendedResponseProto$ExtendedClientResponse_parser = PARSER;
                        if (ExtendedResponseProto$ExtendedClientResponse_parser == null) {
                            ExtendedResponseProto$ExtendedClientResponse_parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = ExtendedResponseProto$ExtendedClientResponse_parser;
                        }
                    }
                }
                return ExtendedResponseProto$ExtendedClientResponse_parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ExtendedResponseProto$ExtendedClientResponse.class, DEFAULT_INSTANCE);
    }
}
