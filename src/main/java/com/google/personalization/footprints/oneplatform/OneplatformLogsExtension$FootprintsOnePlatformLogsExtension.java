package com.google.personalization.footprints.oneplatform;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OneplatformLogsExtension$FootprintsOnePlatformLogsExtension extends GeneratedMessageLite<OneplatformLogsExtension$FootprintsOnePlatformLogsExtension, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final OneplatformLogsExtension$FootprintsOnePlatformLogsExtension DEFAULT_INSTANCE = new OneplatformLogsExtension$FootprintsOnePlatformLogsExtension();
    public int bitField0_;
    public ClientInfo clientInfo_;
    public Object event_;
    public int eventCase_ = 0;
    public int samplingInterval_ = 1;

    public static final class ClientInfo extends GeneratedMessageLite<ClientInfo, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER;
        public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
        public int bitField0_;
        public int componentVersion_;
        public String applicationId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
        }

        private ClientInfo() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    Object[] fieldInfo = new Object[]{"bitField0_", "applicationId_", "componentVersion_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001", fieldInfo);
                case 3:
                    return new ClientInfo();
                case 4:
                    return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientInfo.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.class, DEFAULT_INSTANCE);
    }

    private OneplatformLogsExtension$FootprintsOnePlatformLogsExtension() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"event_", "eventCase_", "bitField0_", BottomSheetEvent.class, "samplingInterval_", FacsModuleEvent.class, "clientInfo_", DeletionsDownloadEvent.class, FacsCacheClientLibraryEvent.class, FootprintsUploadBufferEvent.class, DasEvent.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0004\b\u0001\u0001\u0001\n\b\u0000\u0000\u0000\u0001<\u0000\u0002\u1004\u0000\u0003<\u0000\u0004\u1009\u0001\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000", fieldInfo);
            case 3:
                return new OneplatformLogsExtension$FootprintsOnePlatformLogsExtension();
            case 4:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OneplatformLogsExtension$FootprintsOnePlatformLogsExtension.class) {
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
