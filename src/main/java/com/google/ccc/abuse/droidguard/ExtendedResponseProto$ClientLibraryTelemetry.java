package com.google.ccc.abuse.droidguard;

import com.google.experiments.mobile.base.AndroidBacking$AndroidBackingVerifier;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExtendedResponseProto$ClientLibraryTelemetry extends GeneratedMessageLite<ExtendedResponseProto$ClientLibraryTelemetry, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ExtendedResponseProto$ClientLibraryTelemetry DEFAULT_INSTANCE = new ExtendedResponseProto$ClientLibraryTelemetry();
    public Internal$ProtobufList<Event> event_;

    public static final class Event extends GeneratedMessageLite<Event, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER;
        public static final Event DEFAULT_INSTANCE = new Event();
        public int bitField0_;
        public long timeDifferenceMsec_;
        public int type_;

        private Event() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u180c\0\u0002\u1002\u0001", new Object[]{"bitField0_", "type_", AndroidBacking$AndroidBackingVerifier.class_merging$INSTANCE, "timeDifferenceMsec_"});
                case NEW_MUTABLE_INSTANCE:
                    return new Event();
                case NEW_BUILDER:
                    return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser event_parser = PARSER;
                    if (event_parser == null) {
                        synchronized (Event.class) {
                            event_parser = PARSER;
                            if (event_parser == null) {
                                event_parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = event_parser;
                            }
                        }
                    }
                    return event_parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                default:
                    throw null;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
        }
    }

    private ExtendedResponseProto$ClientLibraryTelemetry() {
        this.event_ = emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"event_", Event.class});
            case NEW_MUTABLE_INSTANCE:
                return new ExtendedResponseProto$ClientLibraryTelemetry();
            case NEW_BUILDER:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser ExtendedResponseProto$ClientLibraryTelemetry_parser = PARSER;
                if (ExtendedResponseProto$ClientLibraryTelemetry_parser == null) {
                    synchronized (ExtendedResponseProto$ClientLibraryTelemetry.class) {
                        ExtendedResponseProto$ClientLibraryTelemetry_parser = PARSER;
                        if (ExtendedResponseProto$ClientLibraryTelemetry_parser == null) {
                            ExtendedResponseProto$ClientLibraryTelemetry_parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = ExtendedResponseProto$ClientLibraryTelemetry_parser;
                        }
                    }
                }
                return ExtendedResponseProto$ClientLibraryTelemetry_parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ExtendedResponseProto$ClientLibraryTelemetry.class, DEFAULT_INSTANCE);
    }
}
