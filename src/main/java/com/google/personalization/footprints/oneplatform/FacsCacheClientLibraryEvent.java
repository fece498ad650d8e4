package com.google.personalization.footprints.oneplatform;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FacsCacheClientLibraryEvent extends GeneratedMessageLite<FacsCacheClientLibraryEvent, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final FacsCacheClientLibraryEvent DEFAULT_INSTANCE = new FacsCacheClientLibraryEvent();
    public int bitField0_;
    public long durationMs_;
    public boolean success_;
    public int valueOrigin_;

    static {
        GeneratedMessageLite.registerDefaultInstance(FacsCacheClientLibraryEvent.class, DEFAULT_INSTANCE);
    }

    private FacsCacheClientLibraryEvent() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"bitField0_", "success_", "durationMs_", "valueOrigin_", AndroidBacking$AndroidBackingVerifier.class_merging$INSTANCE$1};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0003\u0000\u0001\u0001\u0004\u0003\u0000\u0000\u0000\u0001\u1007\u0000\u0003\u1002\u0002\u0004\u180c\u0003", fieldInfo);
            case 3:
                return new FacsCacheClientLibraryEvent();
            case 4:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FacsCacheClientLibraryEvent.class) {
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
